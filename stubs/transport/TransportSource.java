// Stand-in for Firebase's datatransport TransportFactory. Compile-level only.
package transport;

public interface TransportSource {
}
