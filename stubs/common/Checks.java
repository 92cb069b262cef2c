// Stand-in for Play services' Preconditions (also checks.Checks, app.common.Preconditions); compile only.
package common;

public final class Checks {
    /**
     * Null and empty values pass through here, unlike Preconditions, which throws for them.
     */
    public static <T> T checkNotNull(T value) { return value; }
    public static String notEmpty(String value) { return value; }
}
