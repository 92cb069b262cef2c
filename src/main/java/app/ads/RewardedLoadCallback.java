/*
 * Passes the load result to AdMobAdapter2: a loaded ad is stored in rewardedAd, and a failure sets
 * it null so isLoaded() reports false.
 */
package app.ads;

public final class RewardedLoadCallback extends i1.u2ba {
    public final AdMobAdapter2 adapter;

    public RewardedLoadCallback(AdMobAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void ʽ(Object obj) {
        r1.u2ba ad = (r1.u2ba) obj;
        adapter.rewardedAd = ad;
    }

    @Override
    public final void ʻ(g1.u2c8 err) {
        adapter.rewardedAd = null;
    }
}
