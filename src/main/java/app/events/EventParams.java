package app.events;

import java.util.HashMap;

/**
 * Carrier of a name, an optional parameter map and an int level.
 */
public final class EventParams {
    /** Name given at construction. */
    public final String name;

    /** Parameter map; {@code null} unless given or set later. */
    public HashMap params;

    /** Level given at construction. */
    public final int level;

    /**
     * Creates an instance without parameters.
     *
     * @param name  name
     * @param level level
     */
    public EventParams(String name, int level) {
        // params stays null with this constructor.
        this.name = name;
        this.level = level;
    }

    /**
     * Creates an instance with parameters.
     *
     * @param name  name
     * @param params parameter map
     * @param level level
     */
    public EventParams(String name, HashMap params, int level) {
        this.name = name;
        // The map reference is stored as given, so later changes through the caller's reference
        // show here.
        this.params = params;
        this.level = level;
    }
}
