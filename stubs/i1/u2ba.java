// Stand-in for Google Mobile Ads' AdLoadCallback (minified i1.u2ba): ʽ on load, ʻ on failure.
package i1;

public abstract class u2ba {
    /** onAdLoaded */
    public void ʽ(Object ad) {
    }

    /** onAdFailedToLoad */
    public void ʻ(g1.u2c8 error) {
    }
}
