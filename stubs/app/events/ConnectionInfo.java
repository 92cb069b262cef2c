// Stand-in for a Google Analytics (measurement) internal consent/connection snapshot; compile only.
package app.events;

public class ConnectionInfo {
}
