// Stand-in for AppCompat's MenuBuilder (an android.view.Menu; compile-only).
package menu;

import android.view.Menu;

public abstract class MenuBuilder implements Menu, MenuItemSource {
}
