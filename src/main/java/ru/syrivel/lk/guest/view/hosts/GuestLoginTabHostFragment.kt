/*
 * Configures a bottom-navigation tab host for the guest login tab by overriding its layout
 * resource, navigation graph id and nav host id.
 */
package ru.syrivel.lk.guest.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class GuestLoginTabHostFragment :
    BottomNavigationTabHostFragment() {
    override val layoutResId: Int = R.layout.fragment_guest_tab_host_login
    override val navGraphId: Int = R.id.loginGuestFragment
    override val navHostId = R.id.loginTabHostFragment

}
