/*
 * Serves as both listener types for an AdSlot. ʻ grants the reward through the slot's RewardedAd
 * holder and logs a got-reward event for each listener. ʿ adds the paid value to lifetime value
 * and logs ad revenue for each listener, with the slot's placement and response info. Both do
 * nothing when the slot has no holder.
 */
package app.ads;

import android.os.Bundle;

import g1.u2ca;
import g1.u2cb;

import java.util.Locale;

import analytics.EventLogger;
import app.game.LtvManager;
import mediation.RewardedAd;
import rewards.RewardManager;

public final class RewardListener implements u2ca, u2cb {
    public final AdSlot slot;

    public RewardListener(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void ʻ() {
        RewardedAd adHolder = slot.adHolder;

        if (adHolder != null) {
            RewardManager mgr = adHolder.rewardManager;
            if (mgr != null) {
                // The reward is applied once per callback, before any listener logs it, and is
                // skipped when there is no reward manager.
                mgr.activity.applyReward(adHolder.rewardLocation, adHolder.rewardAmount, adHolder.rewardType);
            }

            if (adHolder.listeners != null) {
                for (int i = 0; i < adHolder.listeners.size(); i++) {
                    EventLogger logger = (EventLogger) adHolder.listeners.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("reward_location", adHolder.rewardLocation);
                    bundle.putString("reward_type", adHolder.rewardType);
                    // Every listener gets the same event name: "admob" lowercased with spaces
                    // turned into underscores gives ads_rewarded_admob_got_reward.
                    String eventName = "ads_rewarded_" + "admob".toLowerCase(Locale.US).replace(' ', '_') + "_got_reward";
                    logger.analytics.logEvent(eventName, bundle);
                }
            }
        }
    }

    @Override
    public void ʿ(S0.u2bc adValue) {
        AdSlot slot = this.slot;
        RewardedAd adHolder = slot.adHolder;

        if (adHolder != null) {
            String responseInfo = slot.responseInfo;
            RewardManager mgr = adHolder.rewardManager;
            long valueMicros = adValue.ˏ;

            // LTV is added only when a reward manager exists, since its activity supplies the
            // context; revenue logging still runs without one.
            if (mgr != null) {
                LtvManager.INSTANCE.addLtv(mgr.activity.getApplicationContext(), valueMicros);
            }

            if (adHolder.listeners != null) {
                for (int i = 0; i < adHolder.listeners.size(); i++) {
                    EventLogger l = (EventLogger) adHolder.listeners.get(i);
                    l.logAdRevenue(valueMicros, (String) adValue.ˑ, adValue.ː, slot.placement, responseInfo);
                }
            }
        }
    }
}
