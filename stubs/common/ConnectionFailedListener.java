// Stand-in for Play services' OnConnectionFailedListener; compile only.
package common;

public interface ConnectionFailedListener {
}
