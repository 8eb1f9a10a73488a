/*
 * Pairs a tab tag and menu item id with its host fragment class; menuItemId simply returns
 * navigationMenuItemId.
 */
package unnamed

import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

data class BottomNavigationTab(
    val tag: String,
    val navigationMenuItemId: Int,
    val fragmentClass: Class<out BottomNavigationTabHostFragment>
) {
    val menuItemId: Int get() = navigationMenuItemId
}
