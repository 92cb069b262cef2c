/*
 * Loads and shows the rewarded ad of a level screen across several AdSlots. load starts a load for
 * each empty slot and records whether any slot is ready; show stores what this reward offers,
 * sorts the slots and shows the first loaded one that accepts. The reward fields stay set after
 * show returns, so whoever handles the reward can read what the show offered.
 */
package mediation;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.TaggedAdapter;
import app.ads.AdSlot;
import app.ads.InterstitialLoadCallback;

import com.google.android.gms.internal.ads.Lc;

import rewards.RewardManager;

/**
 * The rewarded ad of a level screen: its sources (AdSlots, lowest priority first), the analytics
 * loggers, the reward receiver and the reward offered by the current show.
 */
public final class RewardedAd {
    /**
     * Elements must be AdSlots; they are cast on each pass and sorted in place by show.
     */
    public final ArrayList ads = new ArrayList();
    public ArrayList listeners = new ArrayList();
    public RewardManager rewardManager;
    /**
     * Holds isReady's answer at the moment load returned.
     */
    public boolean loaded;
    /**
     * Set to true only when a slot actually showed.
     */
    public boolean showing;
    /**
     * The three reward fields are written before any slot is tried, so they hold this request's
     * values even when nothing shows.
     */
    public String rewardLocation;
    public int rewardAmount;
    public String rewardType;

    public final void load() {
        for (int i = 0; i < ads.size(); i++) {
            AdSlot slot = (AdSlot) ads.get(i);
            // Only empty slots start a load; a slot already holding an interstitial keeps it, so
            // repeated load calls do not reload it.
            if (slot.interstitial == null) {
                Lc.ʺ(slot.activity, slot.placement, new g1.u2bf(new TaggedAdapter(19)), new InterstitialLoadCallback(slot));
            }
        }
        loaded = isReady();
    }

    public final boolean isReady() {
        for (int i = 0; i < ads.size(); i++) {
            if (((AdSlot) ads.get(i)).interstitial != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the best loaded source offering amount of type at location; returns whether one showed.
     */
    public final boolean show(String location, int amount, String type) {
        rewardLocation = location;
        rewardAmount = amount;
        rewardType = type;
        // Sorts in place by AdSlot's own ordering, so the list keeps that order after show
        // returns.
        Collections.sort(ads);
        for (int i = 0; i < ads.size(); i++) {
            AdSlot slot = (AdSlot) ads.get(i);
            // A slot with no interstitial or whose show returns false is skipped; with slots A
            // (empty), B (show fails) and C, C shows.
            if (slot.interstitial != null && slot.show()) {
                showing = true;
                return true;
            }
        }
        // No slot showed: showing keeps its earlier value.
        return false;
    }
}
