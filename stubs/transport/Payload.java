// Stand-in for Firebase datatransport's Event (payload and priority). Compile-level only.
package transport;

public final class Payload {
    public final Object value;
    public final Urgency urgency;

    public Payload(Object value, Urgency urgency) {
        this.value = value;
        this.urgency = urgency;
    }
}
