// Stand-in for the Firebase Analytics connector's excluded event names; compile only.
package app.analytics2;

import app.collection.NameSet;

public final class EventFilter {
    public static final NameSet EXCLUDED_NAMES = new NameSet();
}
