package com.garvorix.games;

import app.game.PreferenceClickListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class PlayGameSignInOutPreference extends Preference {

    /**
     * The key is fixed here and replaces any key given in XML; the title and summary come from
     * resource ids.
     */
    public PlayGameSignInOutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setKey("PREF_PLAY_GAMES_KEY");
        setTitle(2131755371);
        setSummary(getContext().getString(2131755370));

        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 25));
    }
}
