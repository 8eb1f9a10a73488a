/*
 * Supplies the More tab's layout, nav host and moreFragment ids to the tab host base class, and
 * overrides the tab's re-selection.
 */
package ru.syrivel.lk.home.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class MoreTabHostsFragment : BottomNavigationTabHostFragment() {

    override val layoutResId: Int = R.layout.fragment_tab_host_more
    override val navHostId: Int = R.id.moreTabHostFragment
    override val navGraphId: Int = R.id.moreFragment

    // Возврат к стартовому экрану вкладки
    override fun onTabSelectedAgain() {
        // With inclusive false, entries above moreFragment are popped and it stays on top; if it
        // is absent nothing is popped.
        nestedNavController.popBackStack(navGraphId, false)
    }

}
