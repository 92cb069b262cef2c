/*
 * Wraps an inflated result layout and forwards its four button clicks to whichever
 * LevelOverViewListener is set at click time. The host sets the listener, calls configure to
 * choose the title and which parts show, then calls showStars to fill the stars. The visibility
 * setters let the host hide buttons that do not apply.
 */
package com.garvorix.utils.games;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.R;

/**
 * The result panel of a level: title, up to three stars, coins earned, and the menu, retry, next
 * and leaderboard buttons, which report to the LevelOverViewListener.
 */
public class GameOverView2 extends FrameLayout {
    /** Receives the panel's button presses. */
    public interface LevelOverViewListener {
        void onMenuClicked();

        void onRetryClicked();

        void onNextClicked();

        void onLeaderboardClicked();
    }

    public final TextView titleText;
    public final View starsGroup;
    public final ImageView[] stars = new ImageView[3];
    public final TextView coinsText;
    public final View menuButton;
    public final View retryButton;
    public final View nextButton;
    public final View leaderboardButton;
    public LevelOverViewListener listener;

    /**
     * The inflated layout must contain every id looked up here, because the click listeners are
     * attached straight away.
     */
    public GameOverView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.game_over_view2, this);
        titleText = findViewById(R.id.over_title);
        starsGroup = findViewById(R.id.over_stars);
        stars[0] = findViewById(R.id.over_star_1);
        stars[1] = findViewById(R.id.over_star_2);
        stars[2] = findViewById(R.id.over_star_3);
        coinsText = findViewById(R.id.over_coins_text);
        menuButton = findViewById(R.id.over_menu_button);
        retryButton = findViewById(R.id.over_retry_button);
        nextButton = findViewById(R.id.over_next_button);
        leaderboardButton = findViewById(R.id.over_leaderboard_button);
        // The listener is read when the click happens, not when the handler is attached, so it can
        // be set or cleared after construction. With no listener set, a click does nothing.
        menuButton.setOnClickListener(v -> { if (listener != null) listener.onMenuClicked(); });
        retryButton.setOnClickListener(v -> { if (listener != null) listener.onRetryClicked(); });
        nextButton.setOnClickListener(v -> { if (listener != null) listener.onNextClicked(); });
        leaderboardButton.setOnClickListener(v -> { if (listener != null) listener.onLeaderboardClicked(); });
    }

    public void setLevelOverViewListener(LevelOverViewListener listener) {
        this.listener = listener;
    }

    public void setMenuButtonVisibility(int visibility) {
        menuButton.setVisibility(visibility);
    }

    public void setRetryButtonVisibility(int visibility) {
        retryButton.setVisibility(visibility);
    }

    public void setLeaderboardButtonVisibility(int visibility) {
        leaderboardButton.setVisibility(visibility);
    }

    /**
     * Sets the panel up for a result: a win shows the stars group and, unless this was the last
     * level, the next button; coinsRewarded shows "+coins".
     */
    public void configure(boolean won, boolean coinsRewarded, boolean lastLevel, int coins) {
        // A win on the final level with coinsRewarded and 30 coins shows the completed title, the
        // stars, no next button, and "+30". A loss hides the stars and the next button whatever
        // lastLevel is.
        titleText.setText(won ? R.string.level_completed : R.string.game_over);
        starsGroup.setVisibility(won ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(won && !lastLevel ? View.VISIBLE : View.GONE);
        if (coinsRewarded) {
            coinsText.setText("+" + coins);
            coinsText.setVisibility(View.VISIBLE);
        } else {
            coinsText.setVisibility(View.GONE);
        }
    }

    /** Fills the first count stars; animate pops them in one after another. */
    public void showStars(int count, boolean animate) {
        for (int i = 0; i < stars.length; i++) {
            ImageView star = stars[i];
            // Cancelling first stops an earlier call's pop-in from finishing over the new state.
            star.animate().cancel();
            // A count above three fills every star; a count of zero or less fills none.
            star.setImageResource(i < count ? R.drawable.level_star_on : R.drawable.level_star_off);
            star.setContentDescription(i < count ? "*" : "-");
            if (animate && i < count) {
                star.setScaleX(0f);
                star.setScaleY(0f);
                // Each star grows from scale 0 to 1 over 300 ms, with star i starting 250 ms × i
                // later, so three stars start at 0, 250 and 500 ms.
                star.animate().scaleX(1f).scaleY(1f).setStartDelay(250L * i).setDuration(300L).start();
            } else {
                // Without animation, or for an unfilled star, the scale is forced back to 1 in
                // case a cancelled animation left it smaller.
                star.setScaleX(1f);
                star.setScaleY(1f);
            }
        }
    }
}
