// Stand-in for Play services' TelemetryLoggingOptions (client key); compile only.
package common;

public final class ClientOptions {
    public ClientOptions(String api) { }
}
