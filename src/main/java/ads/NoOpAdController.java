/*
 * Null-object AdController used when the Application provides none. Every method does nothing,
 * createBanner returns null so loadBanner leaves the banner container empty, and getAdConfig
 * builds a new AdConfig(6) on each call.
 */
package ads;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import app.adapter.TaggedAdapter;
import app.ads.DataSeries;

import config.AdConfig;

import mediation.AdEventDispatcher;
import mediation.RewardedAd;

public final class NoOpAdController implements AdController {
    @Override
    public final void prepare() {

    }

    @Override
    public final void setMuted(boolean f) {

    }

    @Override
    public final void setBannerVisible(boolean t) {

    }

    @Override
    public final void initAds(AdBaseActivity activity, AdEventDispatcher adMediator, TaggedAdapter signInClient) {

    }

    @Override
    public final void attachToLevel(LevelPlayActivity activity, RewardedAd rewardedAd, TaggedAdapter signInClient) {

    }

    @Override
    public final DataSeries createBanner(TaggedAdapter signInClient) {
        return null;
    }

    @Override
    public final AdConfig getAdConfig() {
        return new AdConfig(6);
    }
}
