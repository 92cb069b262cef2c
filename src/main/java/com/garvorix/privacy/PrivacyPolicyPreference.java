/*
 * Configures a LinkPreference with the privacy policy title and an address read from string
 * resources, using link type 1. Each constructor finishes with setupLink() after the base class
 * has attached its click listener.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

public class PrivacyPolicyPreference extends LinkPreference {

    public PrivacyPolicyPreference(Context context) {
        super(context);
        setupLink();
    }

    public PrivacyPolicyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLink();
    }

    public PrivacyPolicyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLink();
    }

    public PrivacyPolicyPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupLink();
    }


    public final void setupLink() {
        setTitle(R.string.preferencePrivacyPolicySetting);
        // The address comes from resources, so it can differ per configuration such as locale.
        linkUrl = getContext().getString(R.string.privacyPolicyUrl);
        // Same type value as the terms of service entry.
        linkType = 1;
    }
}
