// Stand-in for Google Mobile Ads' full-screen content callback holder (minified ads.client.u2d0): field ˎ is the
// app's FullScreenContentCallback.
package ads.client;

public final class u2d0 {
    public g1.u2d0 ˎ;

    public u2d0() {
    }

    public u2d0(g1.u2d0 callback) {
        this.ˎ = callback;
    }
}
