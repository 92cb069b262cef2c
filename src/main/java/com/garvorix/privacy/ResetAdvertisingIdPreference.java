/*
 * Configures a LinkPreference with a title and address for resetting the advertising identifier,
 * using link type 2. Each constructor calls setupLink() after the base constructor.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

public class ResetAdvertisingIdPreference extends LinkPreference {

    public ResetAdvertisingIdPreference(Context context) {
        super(context);
        setupLink();
    }

    public ResetAdvertisingIdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLink();
    }

    public ResetAdvertisingIdPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLink();
    }

    public ResetAdvertisingIdPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupLink();
    }

    public final void setupLink() {
        setTitle(R.string.preferenceResetAdsIDSetting);
        linkUrl = getContext().getString(R.string.resetAdvertisingIdUrl);
        // The only shown subclass using 2; the other two link entries use 1.
        linkType = 2;
    }
}
