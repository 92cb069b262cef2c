// Stand-in for AndroidX RecyclerView's ViewBoundsCheck.Callback: children and their outer edges.
package layout;

import android.view.View;

public interface LayoutCallbacks {
    View getChildAt(int index);

    int getChildCount();

    int getRemainingSpace();

    int getLeftEdge(View view);

    int getRightEdge(View view);
}
