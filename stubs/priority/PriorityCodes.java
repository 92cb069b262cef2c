// Stand-in for Firebase datatransport's PriorityMapping (compile-level): 0 default, 1 very low, 2 highest.
package priority;

public final class PriorityCodes {
    public static Integer fromValue(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        // Returns the number itself, not a Priority value.
        return value;
    }
}
