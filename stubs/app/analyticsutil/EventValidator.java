// Stand-in for the Firebase Analytics connector's event checks; compile only.
package app.analyticsutil;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class EventValidator {
    public static final Set<String> reservedOrigins = new HashSet<>();

    public static boolean isValidName(String name, Bundle params) { return false; }
    public static boolean isValidEvent(String origin, String name, Bundle params) { return false; }
}
