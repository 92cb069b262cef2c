/*
 * Acts as the app's Application and its ad host, wiring app-open, rewarded, interstitial, house
 * and banner ads. onCreate first runs configureRuntime, whose chain calls Application.onCreate,
 * Bootstrapper and Telemetry. It then creates the shared AppOpenAdManager if none exists and
 * attaches a Firebase event logger to it. prepare starts MobileAdsManager initialization unless it
 * is already pending or done, then turns on app-open ads; setMuted and prepare both hold the
 * manager's settingsLock. The other ad methods read unit ids and priorities from a TaggedAdapter
 * and register an ad only when its priority is positive.
 */
package sp.app.bubblePop;

import app.game.PreferenceClickListener;

import app.ads.AdSlot;
import app.ads.AdMobAdapter2;
import app.ads.AppOpenAdManager;
import app.ads.AppOpenLifecycleCallbacks;
import app.ads.DataSeries;

import app.adapter.TaggedAdapter;

import ads.AdBaseActivity;
import ads.AdController;
import ads.webview.HouseAdInterstitial;

import client.ClientFlags;
import client.InitRunnable;
import client.MobileAdsManager;

import mediation.AdEventDispatcher;
import mediation.RewardedAd;
import mediation.BaseAd;

import analytics.EventLogger;

import K1.e_2;

import startup.Bootstrapper;

import prefs.PreferenceProvider;

import util.AdLog;
import adsupport.ThreadPools;

import config.AdConfig;

import config.ConfigService;

import locator.ServiceLocator;

import telemetry.Telemetry;

import runtime.RuntimeConfig;

import android.app.Application;
import android.app.GameManager;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.wa;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import host.AdHost;

public class BubblePopApplication extends Application implements AdHost, AdController {

    @Override
    public final void onCreate() {
        // Must run first, because configureRuntime reaches initLegacyCompat, which calls
        // Application.onCreate before any ad setup below.
        configureRuntime();

        // The singleton is created, and its lifecycle callbacks registered, only when no instance
        // exists yet, so a second pass does not register the callbacks twice.
        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = new AppOpenAdManager();
            registerActivityLifecycleCallbacks(new AppOpenLifecycleCallbacks(AppOpenAdManager.instance));
        }

        final EventLogger eventLogger = new EventLogger(FirebaseAnalytics.getInstance(this));
        final AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
        // Re-reads the static field; when it is null, the error is logged and the event logger is
        // never added.
        if (appOpenAdManager == null) {
            Log.e("J0.\u02bd", "register() should be called first");
        }
        else {
            appOpenAdManager.listeners.add(eventLogger);
        }
    }

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void attachToLevel(LevelPlayActivity activity, RewardedAd slot, TaggedAdapter config) {
        String adUnitId = config.getStringValue("ads_admob_rewarded_ad_unit");
        // An empty configured id falls back to the built-in rewarded unit id.
        if (adUnitId.isEmpty()) {
            adUnitId = "ca-app-pub-0000000000000000/0000000001";
        }

        final AdSlot rewardedAds = new AdSlot(activity, adUnitId);
        // The long value is narrowed to int. Zero or less leaves this AdSlot built but never added
        // to slot.ads.
        final int priority = (int) config.getLongValue("ads_rewarded_priority_admob");
        if (priority > 0) {
            rewardedAds.priority = priority;
            // The back-reference is set before adding, so the slot in the list already points at
            // its holder.
            rewardedAds.adHolder = slot;
            slot.ads.add(rewardedAds);
        }
    }

    @Override
    public final void setMuted(boolean muted) {
        // Any IllegalStateException raised inside is caught and dropped, so callers never see it.
        try {
            final MobileAdsManager manager = MobileAdsManager.getInstance();
            // settingsLock is the lock prepare holds while creating and configuring
            // manager.client, so a mute change cannot interleave with that setup.
            synchronized (manager.settingsLock) {
                e_2.ˇ("MobileAds.initialize() must be called prior to setting app muted state.",
                        manager.client != null);
                try {
                    manager.client.setMuted(muted);
                }
                catch (RemoteException e) {
                    // A RemoteException is only logged and not rethrown.
                    AdLog.warn("Unable to set app mute state.", e);
                }
            }
        }
        catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final AdConfig getAdConfig() {
        // A new AdConfig is built on every call rather than shared.
        return new AdConfig(6);
    }

    @Override
    public final void initAds(AdBaseActivity activity, AdEventDispatcher slot, TaggedAdapter config) {
        String adUnitId = config.getStringValue("ads_admob_interstitial_ad_unit");
        if (adUnitId.isEmpty()) {
            adUnitId = "ca-app-pub-0000000000000000/0000000002";
        }

        // Same narrowing rule as the rewarded slot: zero or less keeps the AdMob adapter out of
        // slot.adapters.
        final int admobPriority = (int) config.getLongValue("ads_priority_admob");

        final AdMobAdapter2 admobAd = new AdMobAdapter2(activity, adUnitId);
        if (admobPriority > 0) {
            // BaseAd.RANDOM.nextFloat() is added to the integer priority, so two adapters both
            // configured with priority 3 can still get different float priorities.
            admobAd.priority = BaseAd.RANDOM.nextFloat() + admobPriority;
            admobAd.dispatcher = slot;
            slot.adapters.add(admobAd);
        }

        // house ad, referencing this app's package
        final String packageName = getApplicationContext().getPackageName();

        // Stays null if the UTF-8 encoding throws, in which case the house ad is created with a
        // null URL.
        String houseAdsUrl = null;
        try {
            // Only the store link prefix is URL-encoded; the package name is appended as the ref
            // parameter without encoding.
            houseAdsUrl = "https://promo.example/promote/display.php/index.html?ref=" + packageName + "&market=" +
                    URLEncoder.encode("https://play.google.com/store/apps/details?id=", "UTF-8");
        }
        catch (UnsupportedEncodingException ignored) {
        }

        final HouseAdInterstitial houseAd = new HouseAdInterstitial(activity, houseAdsUrl);
        // Frequency 2, plus a 3-day gap that is used below to compute nextShowTime.
        houseAd.frequency = 2;
        houseAd.frequencyDays = 3;

        // schedule the next house ad display from the first run and the last display
        final SharedPreferences housePrefs = houseAd.context.getSharedPreferences("HouseAds", MODE_PRIVATE);
        long firstRun = housePrefs.getLong("PREF_FIRST_RUN", 0L);
        final long lastDisplay = housePrefs.getLong("PREF_LAST_AD_DISPLAY", 0L);
        // A stored first-run time of zero means none was saved yet, so the current time is saved
        // and used; later runs reuse the first saved value.
        if (firstRun == 0L) {
            firstRun = System.currentTimeMillis();
            housePrefs.edit().putLong("PREF_FIRST_RUN", firstRun).apply();
        }
        // The day multiplier is zero, so graceEnd equals firstRun, and the first branch applies
        // only while firstRun lies ahead of the clock.
        final long graceEnd = 0 * DateUtils.DAY_IN_MILLIS + firstRun;
        // Otherwise the next show is frequencyDays days after the last display: 3 × 86,400,000 =
        // 259,200,000 ms past PREF_LAST_AD_DISPLAY. With no stored display (0), that is epoch plus
        // three days, a time already past.
        if (graceEnd > System.currentTimeMillis())
            houseAd.nextShowTime = graceEnd;
        else
            houseAd.nextShowTime = houseAd.frequencyDays * DateUtils.DAY_IN_MILLIS + lastDisplay;

        // The house ad has its own priority key and is registered independently of AdMob, with the
        // same zero-or-less exclusion.
        final int housePriority = (int) config.getLongValue("ads_priority_house");
        if (housePriority > 0) {
            houseAd.priority = BaseAd.RANDOM.nextFloat() + housePriority;
            houseAd.dispatcher = slot;
            slot.adapters.add(houseAd);
        }
    }

    @Override
    public final void prepare() {
        final SharedPreferences sharedPrefs = getSharedPreferences(PreferenceProvider.getPreferenceName(this), MODE_PRIVATE);

        // A gad_rdp value of 1 turns on Facebook Audience Network's LDU data-processing option
        // with country and state codes 0. Any other value, or a missing key, leaves the settings
        // untouched.
        if (sharedPrefs.getInt("gad_rdp", 0) == 1) {
            AdSettings.setDataProcessingOptions(new String[] {"LDU"}, 0, 0);
        }

        final MobileAdsManager manager = MobileAdsManager.getInstance();

        // The labeled block lets the stateLock check jump straight to setBannerVisible(true), so a
        // repeated prepare skips initialization but still enables app-open ads.
        initialize: {
            synchronized (manager.stateLock) {
                // skipping a manager whose initialization already started or finished
                if (manager.initializing || manager.initialized)
                    break initialize;

                // Indicate that we are in pending state, so we don't try to initialize again
                manager.initializing = true;
            }

            // Client setup and the choice of init path happen under settingsLock, the lock
            // setMuted also takes.
            synchronized (manager.settingsLock) {
                try {
                    // ensureClient must run before the two calls below, which use manager.client.
                    // A RemoteException from any of them is logged, and execution still goes on to
                    // pick an init path.
                    manager.ensureClient(this);
                    manager.client.setInitListener(new Ml(manager, 1));

                    manager.client.setProvider(new wa());
                }
                catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                p7.ʺ(this);

                // There are three paths: the background pool with InitRunnable mode 0, the shared
                // pool with mode 1, or initializeNow on this thread. Both pool paths also need the
                // same ClientFlags entry to be true.
                if (((Boolean) Q7.ʺ.ː()) && (Boolean) ClientFlags.INSTANCE.flags.get(p7.la)) {
                    AdLog.info("Initializing on bg thread");

                    ThreadPools.BACKGROUND.execute(new InitRunnable(manager, this, 0));
                }
                else if (((Boolean) Q7.ʻ.ː()) && (Boolean) ClientFlags.INSTANCE.flags.get(p7.la)) {
                    ThreadPools.SHARED.execute(new InitRunnable(manager, this, 1));
                }
                else {
                    AdLog.info("Initializing on calling thread");

                    // Runs initialization synchronously while still holding settingsLock.
                    manager.initializeNow(this);
                }
            }
        }

        setBannerVisible(true);
    }

    @Override
    public final void setBannerVisible(boolean toShow) {
        // Only this path reads config. When ads_should_display_app_open is false, nothing is
        // called at all, so no disable call is made either.
        if (toShow) {
            final ConfigService config = ServiceLocator.getInstance().get(ConfigService.class);
            if (config.getValues().getBoolean("ads_should_display_app_open")) {
                // initialize app open ads
                AppOpenAdManager.setEnabled(
                    this, true, "ca-app-pub-0000000000000000/0000000003",
                    new PreferenceClickListener(this, 24));
            }
        }
        else {
            // Disabling passes null for both the unit id and the listener.
            AppOpenAdManager.setEnabled(this, false, null, null);
        }
    }

    @Override
    public final DataSeries createBanner(TaggedAdapter config) {
        String adUnitId = config.getStringValue("ads_admob_banner_ad_unit");
        // An empty configured id falls back to the built-in banner unit id.
        if (adUnitId.isEmpty()) {
            adUnitId = "ca-app-pub-0000000000000000/0000000004";
        }

        // Only the unit id goes into the DataSeries; nothing else from config is read.
        return new DataSeries(adUnitId);
    }

    public final void initPlatform() {
        // initLegacyCompat runs Application.onCreate, so the superclass setup comes before
        // Bootstrapper.init.
        initLegacyCompat();

        Bootstrapper.init(this);
    }

    public final void configureRuntime() {
        initPlatform();

        // Telemetry.init runs only after Bootstrapper.init has returned.
        Telemetry.init(this, false);

        // Variant 8 skips the GameManager query; every other variant asks for the current game
        // mode.
        switch (RuntimeConfig.INSTANCE.variant) {
            case 8:
                break;
            default: {
                GameManager gameManager;
                // A null service or any Throwable ends the switch without querying, and the
                // throwable's stack trace is printed.
                try {
                    gameManager = getSystemService(GameManager.class);
                    if (gameManager == null)
                        break;
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    break;
                }
                gameManager.getGameMode();
                break;
            }
        }
    }

    public final void initLegacyCompat() {
        // This is where the Application superclass onCreate runs, since onCreate itself does not
        // call super directly.
        super.onCreate();

        // Class.forName loads and initializes android.os.AsyncTask on the thread running onCreate;
        // any failure is ignored.
        try {
            // load AsyncTask early
            Class.forName("android.os.AsyncTask");
        }
        catch (Throwable ignored) {
        }
    }
}
