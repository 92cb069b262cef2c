// Stand-in for AppCompat's ToolbarActionBar window holder: the window; setMenuSource is accepted and not kept.
package window;

import android.view.Window;

import menu.MenuItemSource;

public class WindowHolder {
    public Window window;

    public void setMenuSource(MenuItemSource source) {
    }
}
