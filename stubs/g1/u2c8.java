// Stand-in for Google Mobile Ads' LoadAdError (minified g1.u2c8).
package g1;

public final class u2c8 extends u2ba {
    public u2c8(int code, String message) {
        super(code, message);
    }
}
