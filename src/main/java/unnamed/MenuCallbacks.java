/*
 * Callbacks for creating, preparing, updating a menu and handling item selection.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
    void createMenu(Menu menu, MenuInflater menuInflater);

    void prepareMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem menuItem);

    void updateMenu(Menu menu);
}
