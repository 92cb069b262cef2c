// Stand-in for AndroidX webkit's WebMessageCompat payload: kind 0 string, kind 1 array buffer.
package message;

public final class DataAccessor {
    public final int kind;
    public final String value;

    public DataAccessor(String value) {
        this.kind = 0;
        this.value = value;
    }

    public DataAccessor(byte[] bytes) {
        this.kind = 1;
        this.value = null;
    }
}
