/*
 * Supplies the make-appointment tab's layout resource, nav host view id and choosePatientFragment
 * id, used as navGraphId, to the shared bottom-navigation tab host base class.
 */
package ru.syrivel.lk.home.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class MakeAppointmentTabHostFragment : BottomNavigationTabHostFragment() {

    override val layoutResId: Int = R.layout.fragment_tab_host_make_appointment
    override val navHostId: Int = R.id.makeAppointmentTabHostFragment
    override val navGraphId: Int = R.id.choosePatientFragment

}
