/*
 * Base activity that decides whether ads may run, shows mediated interstitials every few screens,
 * loads an anchored banner, and animates score changes and confetti. onCreate loads the stored
 * settings, builds the interstitial mediator and, when the gates pass, asks the ad controller to
 * initialise it and reads the display frequency. showInterstitial and loadInterstitials share the
 * mediator's sorted adapter list and its loadRequested and adShown flags, and screensSinceLastAd
 * links the screens, surviving recreation through the saved instance state. The pause, resume and
 * destroy callbacks pass on to the banner view. onResume must find the close button before an ad
 * is shown, or the button is not revealed.
 */
package ads;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.ScoreTextUpdater;

import app.ads.DataSeries;
import app.adapter.TaggedAdapter;
import app.events.ConsentPort;
import app.game.LtvManager;
import app.game.PaidEventListener;
import app.norlatix.ClickHandler;

import callbacks.InterstitialCallbacks;

import com.andconfetti.ConfettiView;
import com.google.android.gms.internal.ads.lC;
import com.garvorix.bubblePokeBase.R;

import g1.u2c7;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import analytics.EventLogger;

import mediation.AdEventDispatcher;
import mediation.FullScreenAdHost;
import mediation.BaseAd;

import settings.GameSettings;

/**
 * Abstract base for game screens; a subclass supplies a layout with the banner container and
 * close-ad button, and calls showInterstitial and loadBanner at the points it chooses.
 */
public abstract class AdBaseActivity extends BaseGamesActivity implements FullScreenAdHost {
    private static final String ACTIVITY_STATE_SCREENS_SINCE_LAST_AS = "ACTIVITY_STATE_SCREENS_SINCE_LAST_AS";
    protected static final String PARAM_EXTRA_LEVEL = "PARAM_EXTRA_LEVEL";
    public AdEventDispatcher adMediator;
    public boolean adShown;
    public int screensSinceLastAd;
    public DataSeries bannerHolder;
    public g1.u2c1 bannerView;
    public ConfettiView confettiView;
    public AdController adController;
    public View closeButton;
    public int lastScore;
    public boolean animateScore;
    public final NumberFormat scoreFormat = NumberFormat.getIntegerInstance();
    public int interstitialFrequency = 0;

    /**
     * Example: with adFreeUntil five minutes ahead of now, both tests fail and ads stay off;
     * twenty minutes ahead, or any time already past, returns true.
     */
    public static boolean isClockValid() {
        // stored timestamp lies before now, or more than ten minutes after it
        return GameSettings.instance.adFreeUntil < System.currentTimeMillis()
                || GameSettings.instance.adFreeUntil > System.currentTimeMillis() + 600000L;
    }

    /**
     * Counts one more screen and, once the count reaches the frequency, shows the first loaded
     * adapter in sorted order, returning whether one appeared. Example with frequency 3: the first
     * call counts 1; the second counts 2 and starts a preload; the third counts 3, shows, and
     * resets to 0. When no ad is ready, the count is not reset, so the next call tries again. A
     * frequency of 0 never shows anything. A failed clock check returns before the counter moves.
     */
    public final boolean showInterstitial() {
        boolean adVisible = false;
        // Cleared first so a call that shows nothing leaves the flag false.
        adShown = false;
        if (!isClockValid()) {
            return false;
        }
        int screens = ++screensSinceLastAd;
        int frequency = interstitialFrequency;
        if (frequency > 0 && screens >= frequency) {
            AdEventDispatcher mediator = adMediator;
            ArrayList adapters = mediator.adapters;
            if (adapters != null && !adapters.isEmpty()) {
                // Clearing this makes the next loadInterstitials call skip its early return and
                // load again, since the shown ad has been used.
                mediator.loadRequested = false;
                // The adapters' own ordering sets the priority in which they are tried.
                Collections.sort(adapters);
                for (int i = 0; i < adapters.size(); i++) {
                    BaseAd ad = (BaseAd) adapters.get(i);
                    try {
                        if (ad.isLoaded() && ad.show()) {
                            mediator.adShown = true;
                            adVisible = true;
                            break;
                        }
                    } catch (Throwable e) {
                        Log.e("\u02bc", "Failed to show ad: ".concat(ad.getName()), e);
                    }
                }
                if (!adVisible) {
                    Log.d("\u02bc", "No ad ready");
                }
            } else {
                Log.d("\u02bc", "No ad adapters");
            }
            if (adVisible) {
                // Null while the activity is paused, so the button is revealed only if onResume
                // has run.
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                screensSinceLastAd = 0;
                adShown = true;
            }
        }
        // Preloads one screen before the threshold, and keeps retrying while an ad is overdue.
        // Example: frequency 3 loads when the count reaches 2, just before the screen that shows.
        if (interstitialFrequency > 0 && screensSinceLastAd >= interstitialFrequency - 1) {
            loadInterstitials();
        }
        return adVisible;
    }

    /**
     * Builds the banner view through the ad controller, adds it to the banner container, and sends
     * a load request only when every ad gate passes. It needs adController, so it must run after
     * onCreate, and it needs the layout's linearLayoutBanner container.
     */
    public final void loadBanner() {
        ViewGroup bannerLayout = (LinearLayout) findViewById(R.id.linearLayoutBanner);
        bannerHolder = adController.createBanner(signInClient);
        if (bannerHolder != null) {
            ((ArrayList) bannerHolder.analyticsListeners).add(new EventLogger(analytics));
            DataSeries holder = bannerHolder;
            holder.closeListener = new ConsentPort(this, 11);
            u2c7 adView = new g1.u2c1(this);
            holder.adView = adView;
            adView.setAdUnitId((String) holder.adUnitId);
            ((g1.u2c1) holder.adView).setOnPaidEventListener(new PaidEventListener(holder, 10));
            g1.u2c0 adSize;
            switch (holder.bannerSize) {
                case 1: {
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;
                    int adWidth = (int) (widthPixels / density);
                    // Falls back to the activity's own resources when there is no application
                    // context.
                    Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                    DisplayMetrics displayMetrics;
                    int screenHeight;
                    if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                            && resources.getConfiguration() != null) {
                        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        // -1 marks that the screen height could not be read, which selects the
                        // fixed constant size below.
                        screenHeight = -1;
                    }
                    if (screenHeight == -1) {
                        adSize = g1.u2c0.ˈ;
                    } else {
                        // anchored adaptive height, capped at 15% of the screen height and at least 50
                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                        // Example: a 360 dp wide phone with an 800 dp screen gets maxHeight
                        // min(90, 120) = 90; 360 is not above 432, so round(360 / 320 × 50) = 56,
                        // kept between 50 and 90, giving a 360 by 56 banner.
                        int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                                : adWidth > 632 ? 81
                                : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                                : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxHeight), 50);
                        adSize = new g1.u2c0(adWidth, adHeight);
                    }
                    adSize.ʽ = true;
                    break;
                }
                case 3: {
                    adSize = g1.u2c0.ˆ;
                    break;
                }
                default:
                    // Any size code other than 1 or 3 fails fast at runtime.
                    throw new RuntimeException(lC.ˁ(holder.bannerSize, "Unsupported banner size: "));
            }
            ((g1.u2c1) holder.adView).setAdSize(adSize);
            // The layout width and height come from the chosen size object for the view's context.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(adSize.ʻ(((g1.u2c1) holder.adView).getContext()),
                    adSize.ʺ(((g1.u2c1) holder.adView).getContext()));
            ((g1.u2c1) holder.adView).setLayoutParams(params);
            bannerView = (g1.u2c1) holder.adView;
        } else {
            bannerView = null;
        }
        // The container is emptied even when there is no banner, so repeated calls replace the old
        // view rather than stacking views.
        bannerLayout.removeAllViews();
        if (bannerView != null) {
            bannerLayout.addView(bannerView);
        }

        // The view exists whatever happens here; this gate only decides whether a request is sent.
        if (bannerHolder != null && shouldShowAds() && isClockValid() && signInClient.getBoolean("ads_should_display_banner")) {
            DataSeries holder = bannerHolder;
            if ((g1.u2c1) holder.adView != null) {
                g1.u2bf request = new g1.u2bf(new TaggedAdapter(19));
                // These errors from the ad library are swallowed, so a banner that cannot load
                // leaves the screen working.
                try {
                    ((g1.u2c1) holder.adView).ʻ(request);
                } catch (SecurityException | NoClassDefFoundError | VerifyError ignored) {
                }
            }
        }
    }

    /**
     * Starts loading interstitials unless a load was already requested and some adapter already
     * reports loaded. Adapters load in sorted order. Among those flagged as single-load, only the
     * first in that order is started, while all others load. Each failure is logged and skipped.
     */
    public final void loadInterstitials() {
        AdEventDispatcher mediator = adMediator;
        ArrayList adapters = mediator.adapters;
        if (adapters != null && mediator.loadRequested) {
            for (int i = 0; i < adapters.size(); i++) {
                try {
                    if (((BaseAd) adapters.get(i)).isLoaded()) {
                        return;
                    }
                } catch (Throwable e) {
                    Log.e("\u02bc", "Failed to check if ad is loaded: ".concat(((BaseAd) adapters.get(i)).getName()), e);
                }
            }
        }
        AdEventDispatcher loadMediator = adMediator;
        ArrayList loadAdapters = loadMediator.adapters;
        if (loadAdapters != null && !loadAdapters.isEmpty()) {
            loadMediator.loadRequested = true;
            Collections.sort(loadAdapters);
            // only the first adapter that loads singly is started
            boolean singleLoadStarted = false;
            for (int i = 0; i < loadAdapters.size(); i++) {
                try {
                    BaseAd ad = (BaseAd) loadAdapters.get(i);
                    if (ad.isSingleLoad()) {
                        if (singleLoadStarted) {
                            continue;
                        }
                        singleLoadStarted = true;
                    }
                    ad.load();
                } catch (Throwable e) {
                    Log.e("\u02bc", "Failed to load ad for provider: ".concat(((BaseAd) loadAdapters.get(i)).getName()), e);
                }
            }
        }
    }

    /**
     * Ads need isAdAllowed plus a level at least the configured minimum. With no level extra the
     * level counts as Integer.MAX_VALUE, so every minimum passes. Example: minimum 3 with
     * PARAM_EXTRA_LEVEL 2 gives false.
     */
    public final boolean shouldShowAds() {
        return isAdAllowed()
                && ((int) signInClient.getLong("ads_display_minimum_level"))
                <= ((getIntent().getExtras() != null && getIntent().getExtras().containsKey(PARAM_EXTRA_LEVEL)) ? getIntent().getExtras().getInt(PARAM_EXTRA_LEVEL) : Integer.MAX_VALUE);
    }

    /**
     * Returns false when the player is ad-free, when the network operator code starts with the
     * fixed prefix, when the default time zone ID equals the fixed ID, or when the locale's
     * three-letter country equals the fixed code; otherwise the remote flag decides.
     */
    public final boolean isAdAllowed() {
        if (GameSettings.instance.adFree) {
            return false;
        }
        String s = new String(new byte[]{'A', 's', 'i', 'a', '/', 'J', 'e', 'r', 'u', 's', 'a', 'l', 'e', 'm'});
        String r = new String(new byte[]{'I', 'S', 'R'});
        try {
            String o = new String(new byte[]{'4', '2', '5'});
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                String networkOperator = manager.getNetworkOperator();
                if (networkOperator != null && !networkOperator.isEmpty()) {
                    if (networkOperator.startsWith(o)) {
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone == null || !s.equals(timeZone.getID())) {
            Locale locale = Locale.getDefault();
            if (locale != null) {
                try {
                    if (r.equals(locale.getISO3Country())) {
                        return false;
                    }
                } catch (Throwable ignored) {
                }
            }
            return signInClient.getBoolean("ads_should_display");
        }
        return false;
    }

    /**
     * Sets up the ad controller, mediator and counters in an order the gates depend on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // An Application that does not implement AdController gets the no-op controller, so later
        // calls never need null checks.
        if (getApplication() instanceof AdController) {
            adController = (AdController) getApplication();
        } else {
            adController = new NoOpAdController();
        }

        if (signInClient.getBoolean("ui_game_on_full_screen")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The ad gates below read the stored time without ads, so a new process and a period that ran out count.
        GameSettings.instance.load(this);
        // The mediator must exist before initAds receives it and before any show or load call
        // reads its adapters.
        adMediator = new AdEventDispatcher(0, false);
        adMediator.analyticsListeners.add(new EventLogger(analytics));
        adMediator.eventListener = new InterstitialCallbacks(this);
        screensSinceLastAd = 0;
        // Restores the screen count after recreation, so rotating the device does not restart the
        // interval.
        if (savedInstanceState != null) {
            screensSinceLastAd = savedInstanceState.getInt(ACTIVITY_STATE_SCREENS_SINCE_LAST_AS, 0);
        }
        adShown = false;
        // Stays 0, which disables interstitials, unless the ad gates below pass.
        interstitialFrequency = 0;

        if (shouldShowAds()) {
            adController.prepare();
            adController.setMuted(!GameSettings.instance.soundEnabled);
            adController.initAds(this, adMediator, signInClient);
            interstitialFrequency = (int) signInClient.getLong("ads_interstitial_display_freq");
            // At frequency 1 every screen shows an ad, and the preload inside showInterstitial
            // would come too late for the first one, so loading starts here.
            if (interstitialFrequency == 1) {
                loadInterstitials();
            }
        }

        // -1 means no score shown yet, so the first setAnimatedScore sets the text without
        // animating.
        lastScore = -1;
        animateScore = signInClient.getBoolean("ui_animate_score_update");
    }

    @Override
    public void onDestroy() {
        if (bannerHolder != null) {
            u2c7 admobBannerAd = (g1.u2c1) bannerHolder.adView;
            if (admobBannerAd != null) {
                admobBannerAd.ʺ();
                // Clearing the view makes any later pause or resume skip the banner.
                bannerHolder.adView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerHolder != null) {
            u2c7 admobBannerAd = (g1.u2c1) bannerHolder.adView;
            if (admobBannerAd != null) {
                admobBannerAd.ʼ();
            }
        }
        super.onPause();
        // Cleared so showInterstitial does not touch a view while the activity is paused.
        closeButton = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout must contain closeAdButton; it starts hidden and is revealed only when an
        // interstitial is shown.
        closeButton = findViewById(R.id.closeAdButton);
        closeButton.setOnClickListener(new ClickHandler(this, 5));
        closeButton.setVisibility(View.GONE);
        if (bannerHolder != null) {
            u2c7 admobBannerAd = (g1.u2c1) bannerHolder.adView;
            if (admobBannerAd != null) {
                admobBannerAd.ʽ();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the screen count that onCreate restores.
        outState.putInt(ACTIVITY_STATE_SCREENS_SINCE_LAST_AS, screensSinceLastAd);
        super.onSaveInstanceState(outState);
    }

    public void onInterstitialClosed() {
    }

    /**
     * While true, the back key is ignored (a subclass blocks it while its own ad is on screen).
     */
    public boolean shouldBlockBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!shouldBlockBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isShowingFullScreenAd() {
        // Reflects the mediator's flag from the last successful show; it is false before onCreate
        // has built the mediator.
        return adMediator != null && adMediator.adShown;
    }

    /**
     * Adds lifetime value and seconds since install to an analytics bundle.
     */
    public final void addAnalyticsExtras(Bundle data) {
        LtvManager ltvManager = LtvManager.INSTANCE;
        Context applicationContext = getApplicationContext();
        long ltv;
        synchronized (ltvManager) {
            // A negative value means lifetime value is not yet loaded; loading under the manager's
            // lock keeps concurrent callers from loading twice.
            if (ltvManager.ltv < 0L) {
                ltvManager.loadLtv(applicationContext);
            }
            ltv = ltvManager.ltv;
        }
        data.putLong("ltv_micros", ltv);

        Context c = getApplicationContext().getApplicationContext();
        PackageManager pm = c.getPackageManager();
        long firstInstallTime;
        try {
            firstInstallTime = pm.getPackageInfo(c.getPackageName(), 0).firstInstallTime;
        } catch (Throwable t) {
            // With -1 the elapsed time is about the current epoch in seconds rather than the time
            // since install.
            firstInstallTime = -1;
        }
        data.putLong("elapsed_time_sec", (System.currentTimeMillis() - firstInstallTime) / 1000);
    }

    /**
     * Animates upward changes over 500 ms once a score has been shown and animation is on; the
     * first score, a drop such as 150 to 0 on restart, or animation off sets the text at once. An
     * unchanged score does nothing.
     */
    public final void setAnimatedScore(TextView scoreText, int score) {
        if (score != lastScore) {
            if (lastScore >= 0 && score >= lastScore && animateScore) {
                ValueAnimator animator = ValueAnimator.ofInt(lastScore, score);
                animator.setStartDelay(0);
                animator.setDuration(500);
                animator.addUpdateListener(new ScoreTextUpdater(scoreText, 0, scoreFormat));
                animator.start();
            } else {
                scoreText.setText(scoreFormat.format(score));
            }
            lastScore = score;
        }
    }

    /**
     * Builds one confetti source with three fixed colours and 1000 ms values, picks one of three
     * patterns at random, and queues it on the view's renderer. Width and height read as 0 if the
     * view has not been laid out.
     */
    public final void spawnConfetti() {
        float width = confettiView.getWidth();
        float height = confettiView.getHeight();

        ArrayList confettiSources = new ArrayList<>();
        E0.u2bb timing = (E0.u2bb) new z0.u2bf().ˏ;
        timing.ʼ = 1000L;
        l3.u2bc builder = new l3.u2bc(timing);
        final int colors[] = new int[]{0xffff0000, 0xff00ff00, 0xff0000ff};
        D0.u2bc confettiSource = (D0.u2bc) builder.ˏ;
        confettiSource.ʼ = colors;
        F0.u2ba fade = confettiSource.ʿ;
        fade.ʺ = true;
        fade.ʻ = 1000L;
        confettiSource.ʾ = new F0.u2bd[]{new F0.u2bc(0), new F0.u2bb(), new F0.u2bc(2), new F0.u2bc(1)};
        // Seeded from the clock, this yields 0, 1 or 2, so the default branch cannot be reached.
        int animationType = (new Random(System.currentTimeMillis())).nextInt(3);
        G0.u2ba position;
        switch (animationType) {
            case 0:
                builder.ˤ(0.0, 360.0);
                builder.a(10.0F);
                confettiSource.ʽ = new F0.u2be[]{new F0.u2be(12, 1.0F)};
                position = ((D0.u2bc) builder.ˏ).ʺ;
                position.ʺ = width / 2.0F;
                position.ʼ = height / 2.0F;
                break;
            case 1:
                builder.ˤ(230.0, 310.0);
                builder.a(10.0F);
                confettiSource.ʽ = new F0.u2be[]{new F0.u2be(12, 1.0F)};
                position = ((D0.u2bc) builder.ˏ).ʺ;
                position.ʺ = width / 2.0F;
                position.ʼ = height / 2.0F;
                break;
            case 2:
                builder.ˤ(60.0, 120.0);
                builder.a(5.0F);
                confettiSource.ʽ = new F0.u2be[]{new F0.u2be(12, 5.0F)};
                position = confettiSource.ʺ;
                position.ʺ = -50.0F;
                position.ʻ = width + 50.0F;
                position.ʼ = -100.0F;
                position.ʽ = -100.0F;
                break;
            default:
                throw new RuntimeException(lC.ˁ(animationType, "Unsupported animation type: "));
        }
        // Built from the source's current fields, so it must come after every field above is set.
        confettiSource.ˁ = new E0.u2ba(confettiSource.ʺ, confettiSource.ʻ, confettiSource.ʽ, confettiSource.ʾ,
                confettiSource.ʼ, confettiSource.ʿ, confettiSource.ˀ);
        confettiSources.add(confettiSource);

        // queue each source on the confetti view's renderer
        int i = 0;
        while (i < confettiSources.size()) {
            D0.u2bc source = (D0.u2bc) confettiSources.get(i);
            D0.u2bb renderer = confettiView.ˎ;
            Message message = Message.obtain();
            message.what = 1;
            message.obj = source;
            // The renderer's queue is locked while adding, since the renderer reads it from
            // elsewhere.
            synchronized (renderer.ˣ) {
                renderer.ˣ.add(message);
                i++;
            }
        }
        // Shown only after the source is queued.
        confettiView.setVisibility(View.VISIBLE);
    }
}
