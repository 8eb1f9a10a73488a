/*
 * Declares the operations a toolbar host needs: setting the window callback and title, querying,
 * showing and hiding the overflow menu, installing a menu with its presenter callback, dismissing
 * popups and applying display options.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public interface ToolbarWrapper {
    public void setWindowCallback(Window.Callback callback);
    public void setWindowTitle(CharSequence title);
    public boolean canShowOverflowMenu();
    public boolean isOverflowMenuShowPending();
    public boolean isOverflowMenuShowing();
    public boolean showOverflowMenu();
    public boolean hideOverflowMenu();
    public void setMenuPrepared();
    public void setMenu(MenuBuilder menu, MenuPresenter.Callback callback);
    public void dismissPopupMenus();
    public void setDisplayOptions(int options);
}
