/*
 * Turns the remote-config background theme text into one of the BackgroundThemeView theme
 * constants, with bubbles as the fallback.
 */
package themes;

import com.garvorix.utils.games.theme.BackgroundThemeView;

/**
 * Maps the "ui_background_theme" config value to a BackgroundThemeView type.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int parseBackgroundTheme(String value) {
        // Trims and lower-cases with Locale.US, so " Stars " and "STARS" both map to stars; a null
        // value throws NullPointerException.
        switch (value.trim().toLowerCase(java.util.Locale.US)) {
            case "none":
            case "off":
                return BackgroundThemeView.THEME_NONE;
            case "stars":
                return BackgroundThemeView.THEME_STARS;
            // Any unknown value falls back to the bubbles theme.
            default:
                return BackgroundThemeView.THEME_BUBBLES;
        }
    }
}
