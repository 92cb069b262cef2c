// Stand-in for the Google Analytics (measurement) internal event name mapping; compile only.
package app.events;

public final class EventNames {
    public static String[] FROM_NAMES = {};
    public static String[] TO_NAMES = {};

    public static String translate(String name, String[] from, String[] to) { return null; }
}
