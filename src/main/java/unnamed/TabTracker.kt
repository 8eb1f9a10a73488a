/*
 * Remembers the last selected home tab, which stays null until a selection arrives.
 */
package unnamed

import ru.syrivel.lk.home.navigation.HomeNavigationTab

class TabTracker : HomeTabListener {
    @JvmField
    var tab: HomeNavigationTab? = null

    override fun onTabSelected(tabProvider: ResultSupplier<out HomeNavigationTab>) {
        tab = tabProvider.currentValue()
    }
}
