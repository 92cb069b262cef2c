// Stand-in for Firebase datatransport's TransportContext.Builder (compile-level): priority and
// extras payload.
package records;

public class RecordBuilder {
    public Object priority;
    public Object payload;

    /**
     * The name is ignored, while Firebase's builder stores it.
     */
    public RecordBuilder setName(String name) {
        return this;
    }

    public RecordBuilder build() {
        return this;
    }
}
