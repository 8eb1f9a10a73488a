package unnamed

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Switches the controller to the tab of the selected menu item. A selection made while the view
 * is tagged "VIEW_TAG_IGNORE_CHANGES" was already switched by the controller and is only accepted.
 */
class TabSelectedListener(
    private val navigationView: BottomNavigationView,
    private val controller: BaseBottomNavTabController
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (navigationView.tag != "VIEW_TAG_IGNORE_CHANGES") {
            controller.switchTab(controller.findTabById(item.itemId))
        }
        return true
    }
}
