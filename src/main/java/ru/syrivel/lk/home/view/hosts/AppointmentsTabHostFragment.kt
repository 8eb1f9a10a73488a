/*
 * Supplies the appointments tab's layout resource, nav host view id and appointmentsListFragment
 * id (as navGraphId) to the shared bottom-navigation tab host base class.
 */
package ru.syrivel.lk.home.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class AppointmentsTabHostFragment : BottomNavigationTabHostFragment() {

    override val layoutResId: Int = R.layout.fragment_tab_host_appointments
    override val navHostId: Int = R.id.appointmentsTabHostFragment
    override val navGraphId: Int = R.id.appointmentsListFragment

}
