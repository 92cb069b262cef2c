// Stand-in for Firebase datatransport's Priority. Compile-level only.
package transport;

public enum Urgency {
    /**
     * Only DEFAULT exists here, whereas datatransport's Priority also has VERY_LOW and HIGHEST.
     */
    DEFAULT
}
