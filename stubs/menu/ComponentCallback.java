// Stand-in for AppCompat's MenuPresenter.Callback (menu closed/changed, submenu opened).
package menu;

public interface ComponentCallback {
    void onMenuChanged(MenuItemSource source, boolean allMenusAreClosing);

    boolean onOpenMenu(MenuBuilder menu);
}
