/*
 * Binds the home screen's bottom navigation view to the base tab controller, which hosts tab
 * fragments in homeFragmentContainer and is given every home tab plus the dashboard tab as the
 * default.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import renrerel.kotlin.ui.views.SmartBottomNavigationView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.home.navigation.HomeNavigationTab

class HomeTabNavigator(
  fragmentManager: FragmentManager,
  navView: SmartBottomNavigationView
) : BaseBottomNavTabController(
  fragmentManager,
  R.id.homeFragmentContainer,
  navView
) {

  override val tabs = HomeNavigationTab.allTabs
  override val defaultTab = HomeNavigationTab.DASHBOARD.tab
}
