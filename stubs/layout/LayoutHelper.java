// Stand-in for AndroidX RecyclerView's LayoutManager (child access and width for bounds checks).
package layout;

import android.view.View;
import android.view.ViewGroup;

public class LayoutHelper {
    public ViewGroup parent;
    public int width;

    public View childAt(int index) {
        return parent == null ? null : parent.getChildAt(index);
    }

    public int childCount() {
        return parent == null ? 0 : parent.getChildCount();
    }

    public int getUsedSpace() {
        return parent == null ? 0 : parent.getPaddingLeft() + parent.getPaddingRight();
    }
}
