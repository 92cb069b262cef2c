// Stand-in for the Google Analytics (measurement) internal config validation host; compile only.
package app.events;

public class ConfigHost {
}
