// Stand-in for Firebase Sessions' event JSON encoder (compile-level).
package encoding;

public final class EventEncoders {
    public interface Encoder {
        String encode(Object value);
    }

    public static final Encoder sessionEncoder = String::valueOf;
}
