// Stand-in for AppCompat's ToolbarActionBar window holder: the window and its current menu source.
package window;

import android.view.Window;

import menu.MenuItemSource;

public class WindowHolder {
    public Window window;
    public MenuItemSource menuSource;

    public void setMenuSource(MenuItemSource source) {
        this.menuSource = source;
    }
}
