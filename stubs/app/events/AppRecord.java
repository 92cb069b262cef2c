// Stand-in for the Google Analytics (measurement) internal per-app metadata; compile only.
package app.events;

public class AppRecord {
    public String appId;
}
