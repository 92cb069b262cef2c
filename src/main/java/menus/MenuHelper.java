/*
 * Static options-menu helper that toggles one item's visibility by id, leaving menus that lack the
 * item untouched.
 */
package menus;

import android.view.Menu;
import android.view.MenuItem;

/** Options-menu helpers. */
public final class MenuHelper {
    private MenuHelper() {
    }

    /** Shows or hides the item with the given id; a menu without it is left as is. */
    public static void setVisible(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
