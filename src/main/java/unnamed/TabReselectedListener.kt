package unnamed

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Tells the host fragment of the tab whose menu item is selected again.
 */
class TabReselectedListener(
    private val navigationView: BottomNavigationView,
    private val controller: BaseBottomNavTabController
) : NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        controller.findFragmentForTab(controller.findTabById(item.itemId))?.onTabSelectedAgain()
    }
}
