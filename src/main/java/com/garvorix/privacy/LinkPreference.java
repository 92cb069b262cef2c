package com.garvorix.privacy;

import app.game.PreferenceClickListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/**
 * Base preference for entries that hold a link address and a link type. Each of its four
 * constructors installs the same PreferenceClickListener built with this, so subclasses only need
 * to fill in the title and the two fields.
 */
public class LinkPreference extends Preference {

    /**
     * Null until a subclass assigns it after this class's constructor has run.
     */
    public String linkUrl;
    /**
     * Zero unless a subclass sets it; the shown subclasses use 1 or 2.
     */
    public int linkType;

    public LinkPreference(Context context) {
        super(context);

        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));
    }

    public LinkPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));
    }

    public LinkPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));
    }

    public LinkPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));
    }
}
