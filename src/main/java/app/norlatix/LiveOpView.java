/*
 * Vertical container for one live-op banner. Most child views are assigned from outside, but the
 * progress and completed views are found by the view itself when a child is added. updateTimer
 * turns the time left until endTime into timeText and clears ticking once that time reaches zero.
 */
package app.norlatix;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * One live-op banner on the game-over view: title, remaining time, and either the star progress
 * toward the reward or, once reached, the reward with its claim button. LiveOpBanner inflates
 * view_live_op into it and assigns most child views; the progress and completed groups are picked
 * up when the layout is added.
 */
public class LiveOpView extends LinearLayout {
    public NumberFormat numberFormat;
    public TextView titleText;
    public TextView timeText;
    public TextView rewardText;
    public TextView subtitleText;
    public View claimButton;
    public View bonusContainer;
    public ProgressBar progressBar;
    public WeakHandler handler;
    public BonusCollectedListener listener;
    public View progressGroup;
    public View completedGroup;
    public TextView completedRewardText;
    public TextView progressText;
    public long endTime;
    public boolean ticking;

    public LiveOpView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The lookup repeats for each added child until one contains the progress group; after
        // that, later children leave all four references as they are.
        if (progressGroup == null) {
            progressGroup = child.findViewById(R.id.live_op_progress_group);
            completedGroup = child.findViewById(R.id.live_op_completed_group);
            completedRewardText = child.findViewById(R.id.live_op_completed_reward);
            progressText = child.findViewById(R.id.live_op_progress_text);
        }
    }

    public void setOnBonusCollectedListener(BonusCollectedListener listener) {
        this.listener = listener;
    }

    /** Shows the time left until endTime as "2d 03:04:05" (or "03:04:05" under a day). */
    public void updateTimer() {
        // An end time in the past is clamped to zero, so the display stops at 00:00:00 instead of
        // going negative.
        long left = Math.max(0L, endTime - System.currentTimeMillis()) / 1000L;
        // Reaching zero clears ticking, but the text is still written once more below.
        if (left == 0L) {
            ticking = false;
        }
        long days = left / 86400L;
        // Example: 183,845 seconds left is 2 days, 3 hours, 4 minutes and 5 seconds, shown as 2d
        // 03:04:05; hours are taken modulo 24 because whole days are shown separately, and
        // Locale.US keeps the digits ASCII.
        String clock = String.format(Locale.US, "%02d:%02d:%02d", (left / 3600L) % 24L, (left / 60L) % 60L, left % 60L);
        timeText.setText(days > 0 ? days + "d " + clock : clock);
    }
}
