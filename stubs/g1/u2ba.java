// Stand-in for Google Mobile Ads' AdError (minified g1.u2ba): built with a code and a message; the message ʻ is kept.
package g1;

public class u2ba {
    public final String ʻ;

    public u2ba(int code, String message) {
        // The code is dropped, while the library AdError keeps it along with a domain.
        this.ʻ = message;
    }
}
