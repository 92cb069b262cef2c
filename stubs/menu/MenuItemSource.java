// Stand-in for AppCompat's MenuBuilder as a menu-item source (compile-only marker).
package menu;

public interface MenuItemSource {
}
