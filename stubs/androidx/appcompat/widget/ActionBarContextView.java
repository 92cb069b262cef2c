// Stand-in for AndroidX AppCompat's ActionBarContextView (minified members: ˡ = the running visibility
// animation, static ʻ = set the final visibility, static ʺ = show the view). Compile-level only.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ActionBarContextView extends ViewGroup {
    public Object ˡ;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void ʻ(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void ʺ(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * This stub lays out no children, unlike AppCompat's view, which places its close button,
     * title and menu.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
