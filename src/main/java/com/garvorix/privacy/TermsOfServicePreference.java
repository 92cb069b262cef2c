/*
 * Configures a LinkPreference with the terms of service title and an address from string
 * resources, using link type 1. All four constructors end by calling setupLink().
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

public class TermsOfServicePreference extends LinkPreference {

    public TermsOfServicePreference(Context context) {
        super(context);
        setupLink();
    }

    public TermsOfServicePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLink();
    }

    public TermsOfServicePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLink();
    }

    public TermsOfServicePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupLink();
    }


    public final void setupLink() {
        setTitle(R.string.preferenceTermsOfServiceSetting);
        // Read through getContext(), so it follows the context's current resource configuration.
        linkUrl = getContext().getString(R.string.termsOfServiceUrl);
        linkType = 1;
    }
}
