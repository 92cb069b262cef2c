// Stand-in for Firebase datatransport's Event (payload and priority). Compile-level only.
package transport;

public final class Payload {
    /**
     * Value and urgency are dropped, unlike datatransport's Event, which holds them.
     */
    public Payload(Object value, Urgency urgency) {
    }
}
