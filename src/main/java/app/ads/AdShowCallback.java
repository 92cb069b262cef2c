/*
 * Reacts to three callbacks of an AdMob full-screen ad, casting target to the type its kind
 * implies. ʾ informs the adapter's dispatcher (kind 0) or marks the slot's holder as showing (kind
 * 1). ʺ and ʼ both end in closed(), which drops the ad reference; for a slot it also clears
 * showing and starts the next load.
 */
package app.ads;

/**
 * Full-screen events of an AdMob ad, by kind: 0 for an AdMobAdapter2 interstitial (reports show and
 * close to its mediation), 1 for a level's rewarded AdSlot (tracks its RewardedAd's showing state).
 * A closed or failed ad is dropped; a level's rewarded ad then loads its next one.
 */
public final class AdShowCallback extends g1.u2d0 {
    public final Object target;
    public final int kind;

    public AdShowCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void ʾ() {
        // target must match kind: a kind 0 callback built on anything but an AdMobAdapter2 fails
        // with ClassCastException.
        if (kind == 0) {
            AdMobAdapter2 adapter = (AdMobAdapter2) target;
            if (adapter.dispatcher != null) {
                adapter.dispatcher.onShown(adapter);
            }
        } else {
            AdSlot slot = (AdSlot) target;
            if (slot.adHolder != null) {
                slot.adHolder.showing = true;
            }
        }
    }

    @Override
    public final void ʺ() {
        closed();
    }

    @Override
    public final void ʼ(g1.u2ba error) {
        // The error is not inspected, so a failure is handled exactly like a close.
        closed();
    }

    private void closed() {
        if (kind == 0) {
            AdMobAdapter2 adapter = (AdMobAdapter2) target;
            // The reference is cleared before onAdClosed runs, so the adapter no longer holds the
            // used ad during that call.
            adapter.rewardedAd = null;
            adapter.onAdClosed();
        } else {
            AdSlot slot = (AdSlot) target;
            slot.interstitial = null;
            if (slot.adHolder != null) {
                slot.adHolder.showing = false;
                // Without a holder the slot only loses its ad, and no new one is requested.
                slot.adHolder.load();
            }
        }
    }
}
