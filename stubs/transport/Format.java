// Stand-in for Firebase datatransport's Encoding (format name). Compile-level only.
package transport;

public final class Format {
    /**
     * The name is ignored, unlike datatransport's Encoding, which keeps it.
     */
    public Format(String name) {
    }
}
