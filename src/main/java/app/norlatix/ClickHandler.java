/*
 * One click listener serves several buttons. The action number given with the wrapped object picks
 * the case, and each case casts that object to its own expected type. Action 0 claims a live op
 * bonus, 1 dismisses a dialog, 2 shows a rewarded ad for extra moves, and 3 finishes the house ad
 * web activity. Action 4 starts the level picked in the grid, 5 hides an ad screen's close button,
 * and any other value logs the click and shows the level screen's rewarded ad. A mismatched object
 * and action fails with a ClassCastException on click, not at construction.
 */
package app.norlatix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.andmediation.adapter.housead.HouseAdWebActivity;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import mediation.RewardedAd;
import ads.AdBaseActivity;
import app.game.CoinWallet;
import app.storage.LiveOpStorage;
import app.levels.LevelGridAdapter;
import app.levels.LevelSelectorBase;
import app.listener.ListenerHolder;

public final class ClickHandler implements View.OnClickListener {
    public final Object viewWrapper;
    public final int action;

    public ClickHandler(Object viewWrapper, int action) {
        this.action = action;
        this.viewWrapper = viewWrapper;
    }

    @Override
    public final void onClick(View anonymousView) {
        switch (this.action) {
            case 0:
                LiveOpView liveOpView = (LiveOpView) this.viewWrapper;
                BonusCollectedListener listener = liveOpView.listener;
                // A view with no listener attached ignores the click.
                if (listener != null) {
                    LiveOpBanner banner = (LiveOpBanner) listener;
                    CoinWallet rewardClaimer = banner.rewardClaimer;
                    Context context = banner.context;
                    // Coins are credited only when a wallet is attached. The event name comes from
                    // the banner type and falls back to "live_op_unknown" for types missing from
                    // TYPE_NAMES.
                    if (rewardClaimer != null) {
                        String typeName = (String) LiveOpBanner.TYPE_NAMES.get(banner.type, "live_op_unknown");
                        banner.rewardClaimer.earnCoins(context, typeName, banner.coins);
                    }
                    // The flag is set on the banner's shared state and saved under its key whether
                    // or not coins were credited, then the banner view is hidden.
                    LiveOpState bannerState = banner.state;
                    bannerState.bonusCollected = true;
                    LiveOpStorage.save(context, banner.liveOpKey, bannerState);
                    banner.view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                ((Dialog) this.viewWrapper).dismiss();
                return;
            case 2:
                ((RewardedAd) this.viewWrapper).show("extra_moves", 20, "reward_type_moves");
                return;
            case 3:
                ListenerHolder holder = HouseAdWebActivity.listenerHolder;
                ((HouseAdWebActivity) this.viewWrapper).finish();
                return;
            case 4:
                Activity selector = ((LevelGridAdapter) this.viewWrapper).owner;
                // The episode comes from the selector's launching intent extras. The level number
                // comes from the clicked view's tag, which must hold an Integer.
                LevelSelectorBase.startLevel(selector, selector.getIntent().getExtras().getInt("PARAM_EXTRA_EPISODE"), (Integer) anonymousView.getTag());
                return;
            case 5:
                View closeButton = ((AdBaseActivity) this.viewWrapper).closeButton;
                // Nothing happens when the ad screen has no close button.
                if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                LevelPlayActivity playActivity = (LevelPlayActivity) this.viewWrapper;
                playActivity.logButtonClick("rewarded_video_after_3_stars");
                // The click is logged first. The ad is shown only when ready, and otherwise the
                // click does nothing more.
                if (playActivity.rewardedAd.isReady()) {
                    playActivity.rewardedAd.show("3_stars_x2_coins", 5, "reward_type_coins");
                    return;
                }
                return;
        }
    }
}
