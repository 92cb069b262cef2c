// Stand-in for Google Mobile Ads' AdError (minified g1.u2ba): code and message.
package g1;

public class u2ba {
    public final int code;
    public final String ʻ;

    public u2ba(int code, String message) {
        this.code = code;
        this.ʻ = message;
    }
}
