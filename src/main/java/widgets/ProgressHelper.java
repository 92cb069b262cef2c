/*
 * Looks up the level screen's busy indicator by id on each call and hides it.
 */
package widgets;

import android.app.Activity;
import android.view.View;

import com.garvorix.bubblePokeBase.R;

/**
 * The level screen's busy indicator (R.id.level_progress), shown while a level loads and hidden
 * when its result is on screen.
 */
public final class ProgressHelper {
    public final Activity activity;

    public ProgressHelper(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        // Looked up on every call rather than kept, so it follows whatever content view the
        // activity has at that moment.
        View view = activity.findViewById(R.id.level_progress);
        if (view != null) {
            // GONE also frees the indicator's layout space, which INVISIBLE would keep.
            view.setVisibility(View.GONE);
        }
    }
}
