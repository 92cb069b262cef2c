// Stand-in for Google Mobile Ads' paid-event listener wrapper (minified ads.client.q0_2): hands each AdValue to the
// app's OnPaidEventListener. valueMicros() is how the stand-in ads price an impression (from the ad unit and format).
package ads.client;

public final class q0_2 {
    public final g1.u2cb listener;

    public q0_2(g1.u2cb listener) {
        this.listener = listener;
    }

    /** onPaidEvent */
    public void ʻ(S0.u2bc adValue) {
        if (listener != null) {
            listener.ʿ(adValue);
        }
    }

    /**
     * Google Mobile Ads has no such method; it reports each impression's value itself instead of
     * deriving it from the ad unit id.
     */
    public static long valueMicros(String adUnitId, int formatWeight) {
        return formatWeight + (adUnitId == null ? 0 : Math.floorMod(adUnitId.hashCode(), 1000));
    }
}
