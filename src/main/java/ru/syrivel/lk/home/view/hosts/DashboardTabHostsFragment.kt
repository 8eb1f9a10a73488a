/*
 * Supplies the dashboard tab's layout resource, nav host view id and dashboardFragment id (as
 * navGraphId) to the shared bottom-navigation tab host base class.
 */
package ru.syrivel.lk.home.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class DashboardTabHostsFragment : BottomNavigationTabHostFragment() {

    override val layoutResId: Int = R.layout.fragment_tab_host_dashboard
    override val navHostId: Int = R.id.dashboardTabHostFragment
    override val navGraphId: Int = R.id.dashboardFragment

}
