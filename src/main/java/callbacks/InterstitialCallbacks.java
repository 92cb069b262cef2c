/*
 * Reacts to a mediated interstitial's lifecycle on behalf of one AdBaseActivity. Showing needs
 * nothing. Closing hides the activity's close button, when it has one, and then tells the activity
 * the interstitial is gone.
 */
package callbacks;

import ads.AdBaseActivity;

import mediation.BaseAd;

/**
 * The screen's side of its interstitial mediation: a closed interstitial hands control back to it.
 */
public final class InterstitialCallbacks {
    public final AdBaseActivity activity;

    public InterstitialCallbacks(AdBaseActivity activity) {
        this.activity = activity;
    }

    public final void onShown(BaseAd ad) {
    }

    public final void onClosed(BaseAd ad) {
        if (activity.closeButton != null) {
            activity.closeButton.setVisibility(android.view.View.GONE);
        }
        activity.onInterstitialClosed();
    }
}
