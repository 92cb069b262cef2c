// Stand-in for AndroidX RecyclerView's LayoutParams: margins plus the item decoration insets.
package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParamsWrapper extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public LayoutParamsWrapper(int width, int height) {
        super(width, height);
    }
}
