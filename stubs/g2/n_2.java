// Stand-in for the UMP error holder (minified g2.n_2); ʺ() gives the FormError; compile only.
package g2;

public final class n_2 {
    public n_2(int code, String message) {
    }

    public Object ʺ() {
        return this;
    }
}
