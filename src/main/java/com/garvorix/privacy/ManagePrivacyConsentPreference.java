/*
 * Builds the settings entry for managing privacy consent. Every constructor runs updateState(),
 * which sets the key and title and reads the consent state held by ConsentHost. Unless that state
 * reports STATUS_REQUIRED, the entry is disabled and titled "-". findActivity walks a chain of
 * wrapped contexts until it reaches an Activity.
 */
package com.garvorix.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.preference.Preference;

import consent.ComponentDispatcher;

import messaging.ConsentHost;
import messaging.LazyRef;
import messaging.LockedState;

public class ManagePrivacyConsentPreference extends Preference {


    public ManagePrivacyConsentPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateState();
    }

    public ManagePrivacyConsentPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateState();
    }

    public ManagePrivacyConsentPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        updateState();
    }

    public ManagePrivacyConsentPreference(Context context) {
        super(context);
        updateState();
    }

    /**
     * Reads consent state once, at construction; a later change in status does not update the
     * entry.
     */
    public final void updateState(){

        setKey("PREF_MANAGE_PRIVACY_CONSENT_KEY");
        Context context = getContext();
        // May be overwritten below when consent is not required.
        setTitle(context.getString(R.string.preferencePrivacyConsentSetting));

        // The casts assume the consent information is a LazyRef holding a LockedState; anything else
        // throws ClassCastException.
        LockedState lockedState = (LockedState) ConsentHost.from(context).consentInfo.get();

        // Any other status shows the entry disabled with a placeholder title
        if (lockedState.getStatus() != LockedState.STATUS_REQUIRED) {
            setEnabled(false);
            setTitle("-");
        }

        // Installed whatever the status, but a disabled preference does not deliver clicks.
        this.setOnPreferenceClickListener(new ComponentDispatcher(5));
    }

    /**
     * Returns the first Activity reached by following getBaseContext() through ContextWrapper
     * layers, for example an Activity wrapped in a ContextThemeWrapper. It returns null for a null
     * context or once the chain reaches a context that is not a ContextWrapper.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        else if (context instanceof ContextWrapper) {
            // Activity is itself a ContextWrapper, so it has to be checked before unwrapping.
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }
}
