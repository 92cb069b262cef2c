// Stand-in for Firebase datatransport's TransportContext.builder() (compile-level).
package contexts;

import records.RecordBuilder;

public final class ContextBuilders {
    public static RecordBuilder builder() {
        return new RecordBuilder();
    }
}
