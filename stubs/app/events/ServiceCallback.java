// Stand-in for a Google Analytics (measurement) internal app metadata parcel passed with each service call; compile only.
package app.events;

public class ServiceCallback {
}
