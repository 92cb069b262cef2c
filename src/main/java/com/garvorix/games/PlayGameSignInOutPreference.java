/*
 * Adds a settings entry with a fixed key, title and summary, and hands its clicks to a
 * PreferenceClickListener built with this preference.
 */
package com.garvorix.games;

import app.game.PreferenceClickListener;

import android.content.Context;
import android.util.AttributeSet;

import com.garvorix.bubblePokeBase.R;

import androidx.preference.Preference;

public class PlayGameSignInOutPreference extends Preference {

    public PlayGameSignInOutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every instance uses this same key, so all of them share one stored value.
        setKey("PREF_PLAY_GAMES_KEY");
        setTitle(R.string.play_games_pref_title);
        setSummary(getContext().getString(R.string.play_games_pref_summary));

        // Replaces any click listener set from XML.
        this.setOnPreferenceClickListener(new PreferenceClickListener(this, 25));
    }
}
