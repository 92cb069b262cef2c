/*
 * Handles one of three dialog buttons, chosen by kind. One shows a rewarded ad for removing ads.
 * One grants a daily bonus of 5 coins and persists when it was claimed. One spends 10 coins in
 * exchange for extra moves. Coin changes go through CoinWallet, which logs to Firebase Analytics,
 * saves the balance and refreshes the top bar. The claim time and the spend are handled here.
 */
package app.game;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapter.TaggedAdapter;
import app.level.LevelCallback;
import mediation.RewardedAd;
import app.secure.PrefEncoder;
import prefs.PreferenceStore;

/**
 * Kind selects the action and the types of target and state: 0 expects a RewardedAd and a
 * Dialog, 1 a CoinWallet and a Dialog, any other a CoinWallet and a LevelCallback.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object state;

    public ButtonClickListener(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        Object stateObj = this.state;
        Object targetObj = this.target;
        switch (this.kind) {
            case 0:
                RewardedAd rewardHandler = (RewardedAd) targetObj;
                rewardHandler.show("remove_ads", 600000, "reward_type_remove_ads");
                ((Dialog) stateObj).dismiss();
                return;
            case 1:
                CoinWallet coinManager = (CoinWallet) targetObj;
                // getClass() only forces a NullPointerException here when the target is null,
                // before any coins change.
                coinManager.getClass();
                Context context = view.getContext();
                // earnCoins already adds the coins, logs the earn event and saves the balance, so
                // only the claim time is handled below.
                coinManager.earnCoins(context, "daily_bonus", 5);
                Context bonusContext = view.getContext();
                // The claim time is kept in memory in nextTime and then written below, so both
                // hold the same instant.
                coinManager.nextTime = System.currentTimeMillis();
                TaggedAdapter taggedAdapter = null;
                try {
                    taggedAdapter = new TaggedAdapter(bonusContext);
                    long timestamp = coinManager.nextTime;
                    SharedPreferences.Editor editor =
                            ((SharedPreferences) ((PreferenceStore) taggedAdapter.target).preferences).edit();
                    // Key and value are both encoded with PrefEncoder. The value is the timestamp
                    // formatted with the shared NUMBER_FORMAT, matching how CoinWallet stores the
                    // balance.
                    editor.putString(PrefEncoder.encode("COINS_LAST_BONUS"),
                            PrefEncoder.encode(PrefEncoder.NUMBER_FORMAT.format(timestamp)));
                    editor.apply();
                } catch (Throwable th) {
                    if (taggedAdapter != null) {
                        taggedAdapter.target = null;
                    }
                }
                ((Dialog) stateObj).dismiss();
                return;
            default:
                CoinWallet wallet = (CoinWallet) targetObj;
                wallet.getClass();
                Context spendContext = view.getContext();
                // The balance is clamped at zero rather than refused. For example, 7 coins become
                // -3 and then 0, yet the logged event still reports a value of 10.
                wallet.coins -= 10;
                if (wallet.coins < 0) {
                    wallet.coins = 0L;
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(spendContext);
                Bundle bundle = new Bundle();
                bundle.putString("virtual_currency_name", "coin");
                bundle.putString("item_name", "extra_moves");
                bundle.putInt("value", 10);
                bundle.putLong("coins", wallet.coins);
                analytics.logEvent("spend_virtual_currency", bundle);
                // saveCoins runs after the analytics call, so the logged "coins" equals the
                // balance that gets stored.
                wallet.saveCoins(spendContext);
                LevelCallback callback = (LevelCallback) stateObj;
                // The reward is applied unconditionally, after the spend is saved.
                callback.activity.applyReward("extra_moves", 20, "reward_type_moves");
                return;
        }
    }
}
