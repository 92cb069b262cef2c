/*
 * Contract an Application implements to supply ad setup, banners, level attachment and ad
 * configuration to the game activities.
 */
package ads;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import app.adapter.TaggedAdapter;
import app.ads.DataSeries;

import config.AdConfig;

import mediation.AdEventDispatcher;
import mediation.RewardedAd;

public interface AdController {

    void prepare();

    void setMuted(boolean muted);

    void setBannerVisible(boolean visible);

    void initAds(AdBaseActivity activity, AdEventDispatcher adMediator,
                 TaggedAdapter signInClient);

    void attachToLevel(LevelPlayActivity activity, RewardedAd rewardedAd,
                       TaggedAdapter signInClient);

    DataSeries createBanner(TaggedAdapter signInClient);

    AdConfig getAdConfig();
}
