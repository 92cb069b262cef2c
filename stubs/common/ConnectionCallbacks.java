// Stand-in for Play services' ConnectionCallbacks; compile only.
package common;

public interface ConnectionCallbacks {
}
