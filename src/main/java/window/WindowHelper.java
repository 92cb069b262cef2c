/*
 * Sets or clears the full-screen window flag of an activity according to a boolean.
 */
package window;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up shared by the screens (full screen or not); runs before their content view is set.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void configure(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // The flag is cleared as well as set, so a window that already had it drops it when
            // full screen is off.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
