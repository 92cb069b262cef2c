// Stand-in for the UMP error holder (minified g2.n_2); ʺ() gives the FormError; compile only.
package g2;

public final class n_2 {
    public final int code;
    public final String message;

    public n_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Object ʺ() {
        return this;
    }
}
