/*
 * A weekly or monthly live op bonus. The constructor builds a LiveOpView: it inflates the layout,
 * looks up the child views, attaches a ClickHandler to the claim button and a WeakHandler for
 * timer ticks, then registers the banner as the view's listener and calls refresh. refresh works
 * out the current period's config from the calendar and restores the saved LiveOpState from shared
 * preferences. When the saved state belongs to another period, it is replaced with a fresh one. A
 * later claim click writes the collected flag into that same state object and saves it.
 */
package app.norlatix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.lC;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import java.text.NumberFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.secure.PrefEncoder;
import app.storage.LiveOpStorage;
import app.game.CoinWallet;

public final class LiveOpBanner implements BonusCollectedListener {
    public static final LiveOpNames TYPE_NAMES;
    public final String liveOpKey;
    public final int type;
    public final int coins;
    public final int stars;
    public final Context context;
    /**
     * Starts null, so a claim credits no coins until something sets a wallet here.
     */
    public CoinWallet rewardClaimer;
    public final LiveOpView view;
    /**
     * Replaced on each refresh; the claim handler mutates and saves this same object.
     */
    public LiveOpState state;

    public LiveOpBanner(LevelPlayActivity levelPlayActivity, int type, String liveOpKey, int coins, int stars) {
        this.context = levelPlayActivity.getApplicationContext();
        this.liveOpKey = liveOpKey;
        this.type = type;
        this.coins = coins;
        this.stars = stars;
        this.rewardClaimer = null;
        // The view's fields are filled here, and each findViewById cast assumes the view_live_op
        // layout holds those IDs with those widget types.
        LiveOpView liveOpView = new LiveOpView(levelPlayActivity);
        View.inflate(liveOpView.getContext(), R.layout.view_live_op, liveOpView);
        liveOpView.numberFormat = NumberFormat.getInstance();
        liveOpView.titleText = (TextView) liveOpView.findViewById(R.id.titleText);
        liveOpView.timeText = (TextView) liveOpView.findViewById(R.id.timeText);
        liveOpView.rewardText = (TextView) liveOpView.findViewById(R.id.rewardText);
        liveOpView.subtitleText = (TextView) liveOpView.findViewById(R.id.subtitleText);
        View claimButton = liveOpView.findViewById(R.id.claimButton);
        liveOpView.claimButton = claimButton;
        claimButton.setOnClickListener(new ClickHandler(liveOpView, 0));
        liveOpView.bonusContainer = liveOpView.findViewById(R.id.bonusContainer);
        liveOpView.progressBar = (ProgressBar) liveOpView.findViewById(R.id.progressBar);
        // Mode 0 makes the WeakHandler drive the view's once-a-second timer without holding the
        // view strongly.
        liveOpView.handler = new WeakHandler(liveOpView, 0);
        this.view = liveOpView;
        // Without this listener, claim clicks do nothing.
        this.view.setOnBonusCollectedListener(this);
        // Runs last so that state is set before any claim can read it.
        this.refresh();
    }

    static {
        // Only types 1 and 2 have names, matching the only two types refresh accepts.
        LiveOpNames liveOpNames = new LiveOpNames();
        liveOpNames.append(1, "live_op_weekly");
        liveOpNames.append(2, "live_op_monthly");
        TYPE_NAMES = liveOpNames;
    }

    public final void refresh() {
        LiveOpConfig config;
        switch (type) {
            default:
                // Any other type throws here, so a banner with an unsupported type fails inside
                // its constructor.
                throw new RuntimeException(lC.ˁ(type, "Unsupported live op type: "));

            case 1: {
                // Week period: midnight today, moved to the first day of the current week in the
                // default locale. The ID joins year and week of year, so every moment in one week
                // gives the same ID.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.clear(Calendar.MINUTE);
                calendar.clear(Calendar.SECOND);
                calendar.clear(Calendar.MILLISECOND);
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                String id = "_W_" + calendar.get(Calendar.YEAR) + "." + calendar.get(Calendar.WEEK_OF_YEAR);
                long startTime = calendar.getTimeInMillis();
                // The length is a fixed seven days from that start.
                long duration = DateUtils.WEEK_IN_MILLIS;
                config = new LiveOpConfig(id, startTime, duration, this.coins, this.stars);
                break;
            }

            case 2: {
                // Month period: midnight on the first of the current month. Calendar.MONTH is
                // zero-based, so the first month's ID ends in ".0".
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.clear(Calendar.MINUTE);
                calendar.clear(Calendar.SECOND);
                calendar.clear(Calendar.MILLISECOND);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                String id = "_M_" + calendar.get(Calendar.YEAR) + "." + calendar.get(Calendar.MONTH);
                long startTime = calendar.getTimeInMillis();
                // The length of the current month.
                long duration = DateUtils.DAY_IN_MILLIS * calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // For a 30-day month the duration is 30 × 86,400,000 = 2,592,000,000 ms.
                config = new LiveOpConfig(id, startTime, duration, this.coins, this.stars);
                break;
            }
        }
        Context context = this.context;
        // Restore the saved state; it is kept only while it belongs to the current period.
        SharedPreferences preferences = context.getSharedPreferences("com.garvorix.utils.games.NorlaTix", Context.MODE_PRIVATE);
        String storedJson = null;
        // The key and the stored value both pass through PrefEncoder. The value is Base64 of the JSON text.
        String encoded = preferences.getString(PrefEncoder.encode(this.liveOpKey), null);
        // A missing key leaves storedJson null, which leads to a fresh state below.
        if (encoded != null) {
            // Reverses the stored form: PrefEncoder first, then Base64 without line wraps, then
            // the bytes read as text in the platform default charset.
            storedJson = new String(Base64.decode(PrefEncoder.decode(encoded), Base64.NO_WRAP));
        }
        LiveOpState restored = null;
        if (storedJson != null) {
            // Malformed JSON is logged and treated like a missing entry, so the period starts
            // over.
            try {
                restored = LiveOpState.fromJson(new JSONObject(storedJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Starts fresh with zero stars and the bonus not collected when nothing was restored or
        // the saved ID names another period. For example, a state saved under a week-22 ID is
        // dropped once the current ID is for week 23. The fresh state is saved at once, so the
        // next refresh keeps it.
        if (restored == null || !((LiveOpConfig) restored.host).configId.equals(config.configId)) {
            restored = new LiveOpState(config, 0, false);
            LiveOpStorage.save(context, this.liveOpKey, restored);
        }
        this.state = restored;
    }
}
