package menu;

import android.view.Menu;
import android.view.MenuItem;

/** Options-menu helpers. */
public final class MenuItemHelper {
    private MenuItemHelper() {
    }

    public static void setItemVisible(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
