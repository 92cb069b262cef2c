// Stand-in for Firebase datatransport's TransportContext.Builder (compile-level): backend name,
// priority and extras payload.
package records;

public class RecordBuilder {
    public String name;
    public Object priority;
    public Object payload;

    public RecordBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public RecordBuilder build() {
        return this;
    }
}
