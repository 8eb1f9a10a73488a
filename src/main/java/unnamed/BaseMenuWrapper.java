/*
 * Returns one cached wrapper per menu item or submenu key, so repeated lookups for the same key
 * give back the same wrapper object. Each cache map is created on the first lookup that needs it,
 * and every new wrapper is built with the stored context. Items that are not key types are
 * returned unchanged and never cached.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class BaseMenuWrapper {

    public final Context context;

    public BaseMenuWrapper(Context context) {
        this.context = context;
    }

    public ArrayMap<MenuItemKey, MenuItem> menuItemWrappers;
    public ArrayMap<SubMenuKey, SubMenu> subMenuWrappers;

    public final MenuItem getMenuItemWrapper(final MenuItem item) {
        if (item instanceof MenuItemKey) {
            MenuItemKey key = (MenuItemKey) item;
            if (menuItemWrappers == null) {
                menuItemWrappers = new ArrayMap<>();
            }
            // The lookup key is the same object as key, just typed as MenuItem, so it matches
            // entries stored by the put below.
            MenuItem menuItem = menuItemWrappers.getOrDefault(item, null);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(this.context, key);
                this.menuItemWrappers.put(key, menuItem);
            }
            return menuItem;
        }
        // Plain items pass through, so callers can route any menu item through this method.
        return item;
    }

    public final SubMenu getSubMenuWrapper(final SubMenu subMenu) {
        if (subMenu instanceof SubMenuKey) {
            SubMenuKey key = (SubMenuKey) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new ArrayMap<>();
            }
            SubMenu wrapper = subMenuWrappers.getOrDefault(key, null);
            if (wrapper == null) {
                wrapper = new SubMenuWrapper(context, key);
                this.subMenuWrappers.put(key, wrapper);
            }
            return wrapper;
        }
        return subMenu;
    }
}
