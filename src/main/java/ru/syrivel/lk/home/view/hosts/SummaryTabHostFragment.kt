/*
 * Supplies the summary tab's layout resource, nav host view id and summaryFragment id (as
 * navGraphId) to the shared tab host base class.
 */
package ru.syrivel.lk.home.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class SummaryTabHostFragment : BottomNavigationTabHostFragment() {

    override val layoutResId: Int = R.layout.fragment_tab_host_summary
    override val navHostId: Int = R.id.summaryTabHostFragment
    override val navGraphId: Int = R.id.summaryFragment

}
