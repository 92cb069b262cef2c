// Stand-in for AndroidX RecyclerView (a plain ViewGroup; g(View) is the minified child-holder lookup, here ending the child's animation).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public static void g(View child) {
        child.animate().cancel();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Every child is placed at the top-left corner here, while the real view leaves
            // placement to its layout manager.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
