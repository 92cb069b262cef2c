/*
 * Shows the level selector over an animated themed background. onCreate reads the remote
 * background theme name, parses it into a type and applies it. The pause, resume and destroy
 * callbacks then pause, start and release that background.
 */
package com.garvorix.bubblePokeBase.levels;

import gameplay.LevelUtils;

import app.levels.LevelSelectorBase;

import android.os.Bundle;

import com.garvorix.bubblePokeBase.R;
import com.garvorix.utils.games.theme.BackgroundThemeView;

import app.adapter.TaggedAdapter;

import themes.ThemeUtils;

public class LevelSelectorActivity extends LevelSelectorBase {

    public BackgroundThemeView backgroundView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The config adapter and the LevelUtils setup run before super.onCreate, and the theme
        // view is looked up only after it.
        TaggedAdapter config = TaggedAdapter.forContext(this);
        LevelUtils.setupActivity(this, false);
        super.onCreate(savedInstanceState);

        backgroundView = (BackgroundThemeView) findViewById(R.id.level_select_theme_view);

        String theme = config.getStringValue("ui_background_theme");
        int type = ThemeUtils.parseBackgroundTheme(theme);

        backgroundView.setBackgroundThemeType(type);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        backgroundView.release();
    }

    @Override
    public final void onPause() {
        super.onPause();

        backgroundView.renderer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        backgroundView.start();
    }
}
