/*
 * Bundles several callbacks in one class, and each interface method acts only for its own kinds.
 * Preference clicks (3, 4, 25) open a link, open the licences screen or toggle Play Games sign-in.
 * run (5) sets up the settings screen. Paid events (9, 11) go through PaidEventListener.record. A
 * consent update (2) may show the consent form. target is cast to the type each kind expects, so a
 * listener built with a mismatched target throws ClassCastException when it fires.
 */
package app.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.privacy.LinkPreference;

import ads.client.OssLicensesActivity;
import forms.ConsentFormListener;
import games.AuthManager;
import games.AuthResult;
import games.AuthState;
import h2.u2cb;
import messaging.ConsentFormLoader;
import messaging.ConsentHost;
import messaging.ConsentInfoUpdateSuccessListener;
import messaging.ConsentState;
import messaging.LockedState;
import runnables.DispatchRunnable;

/**
 * One listener class for several roles, chosen by kind:
 * 2 consent information updated (target MenuActivity): shows the consent form when it is required;
 * 3 link entry clicked (target LinkPreference): type 1 opens its URL, type 2 the advertising-id settings;
 * 4 open-source licences entry clicked: opens the licences screen;
 * 5 settings fragment created (target BubblePopPreferencesActivity): sets up its preferences;
 * 25 Play Games entry clicked: signs in, or out when signed in;
 * 9 app-open ad paid event (target AppOpenLoadCallback), 11 AdMob interstitial paid event (target
 * AdMobAdapter2): the value raises the lifetime value and is logged as ad revenue;
 * 24 app-open ad hook of the application (target BubblePopApplication, the context kind 9 uses).
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener, Runnable, ConsentInfoUpdateSuccessListener, g1.u2cb {
    public final Object target;
    public final int kind;

    public PreferenceClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 3:
                openLink((LinkPreference) target);
                // Returning true tells the preference framework the click was handled.
                return true;
            case 4: {
                // The context comes from the Preference held as target, not from the clicked
                // preference argument.
                Context context = ((Preference) target).getContext();
                context.startActivity(new Intent(context, OssLicensesActivity.class));
                return true;
            }
            case 25: {
                Preference entry = (Preference) target;
                Context context = entry.getContext();
                u2cb.ʽ(context);
                AuthManager auth = u2cb.ʺ().ˎ;
                // When authenticated, the player is signed out and the summary updates at once;
                // any other state starts sign-in, and the summary is set only when that task
                // completes.
                if (auth.state.get() == AuthState.AUTHENTICATED) {
                    auth.signOut();
                    entry.setSummary(context.getString(R.string.settings_play_games_signed_out));
                } else {
                    // The summary reads signed in only when the task succeeded and its AuthResult
                    // reports connected; a failed task and a successful but unconnected result
                    // both show the failure text.
                    auth.signIn().addOnCompleteListener(task -> entry.setSummary(context.getString(
                            task.isSuccessful() && ((AuthResult) task.getResult()).connected
                                    ? R.string.settings_play_games_signed_in : R.string.settings_play_games_sign_in_failed)));
                }
                return true;
            }
            default:
                // Other kinds return false, leaving the click to the preference's default
                // handling.
                return false;
        }
    }

    private static void openLink(LinkPreference link) {
        Context context = link.getContext();
        // Type 2 prefers the system ad-privacy settings; if no activity resolves that intent, it
        // falls through to opening linkUrl as every other type does.
        if (link.linkType == 2) {
            Intent adsSettings = new Intent("com.google.android.gms.settings.ADS_PRIVACY");
            if (adsSettings.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(adsSettings);
                return;
            }
        }
        // A URL that no installed app can view is only logged, so a missing viewer does not crash
        // the settings screen.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.linkUrl)));
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("LinkPreference", "No app for " + link.linkUrl);
        }
    }

    @Override
    public void run() {
        // Only kind 5 acts when run, and initPreferences is called on whichever thread runs this
        // Runnable.
        if (kind == 5) {
            ((BubblePopPreferencesActivity) target).initPreferences();
        }
    }

    @Override
    public void ʿ(S0.u2bc adValue) {
        if (kind == 9) {
            app.ads.AppOpenAdManager manager = ((app.ads.AppOpenLoadCallback) target).manager;
            // The lifetime value grows only when the manager has a show callback to supply a
            // context; revenue is logged either way with the manager's stored ad unit id and
            // response info.
            PaidEventListener.record(manager.showCallback != null ? (Context) manager.showCallback.target : null, adValue,
                    manager.listeners, manager.adUnitId, manager.responseInfo);
        } else if (kind == 11) {
            app.ads.AdMobAdapter2 adapter = (app.ads.AdMobAdapter2) target;
            // Without a dispatcher the interstitial's value still raises the lifetime value but
            // reaches no logger, because an empty list is passed.
            PaidEventListener.record(adapter.activity.getApplicationContext(), adValue,
                    adapter.dispatcher != null ? adapter.dispatcher.analyticsListeners : java.util.List.of(),
                    adapter.adUnitId, adapter.responseInfo);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (kind != 2) {
            return;
        }
        Activity activity = (Activity) target;
        ConsentHost host = ConsentHost.from(activity);
        LockedState state = (LockedState) host.consentInfo.get();
        ConsentFormLoader loader = (ConsentFormLoader) host.formLoader.get();
        ConsentState form = (ConsentState) loader.formRef.get();
        // The form is shown only when consent is required and not yet given, a loaded form exists
        // and the activity is not finishing; otherwise the update is ignored.
        if (state.getStatus() == LockedState.STATUS_REQUIRED && !state.consentGiven && form != null && !activity.isFinishing()) {
            form.show(activity, new ConsentFormListener());
            // After the form is shown, a kind 23 DispatchRunnable for the loader is queued on the
            // loader's executor instead of running on this callback's thread.
            loader.executor.execute(new DispatchRunnable(loader, 23));
        }
    }
}
