/*
 * Adds a settings entry titled from a string resource for open-source licences. Each constructor
 * calls setupPreference(), which sets the title and routes clicks to a PreferenceClickListener
 * built with this preference.
 */
package com.garvorix.privacy;

import app.game.PreferenceClickListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class OssLicensePreference extends Preference {

    public OssLicensePreference(Context context) {
        super(context);
        setupPreference();
    }

    public OssLicensePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPreference();
    }

    public OssLicensePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPreference();
    }

    public OssLicensePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPreference();
    }

    /**
     * Called by all four constructors, so every way of building the entry ends with the same title
     * and click handler.
     */
    public final void setupPreference(){
        setTitle(R.string.preferencePrivacyOSSLicensesSetting);
        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 4));
    }

}
