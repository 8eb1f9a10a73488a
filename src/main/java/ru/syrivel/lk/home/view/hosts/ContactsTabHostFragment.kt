/*
 * Supplies the contacts tab's layout resource, nav host view id and contactsFragment id (as
 * navGraphId) to the shared tab host base class.
 */
package ru.syrivel.lk.home.view.hosts

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment

class ContactsTabHostFragment : BottomNavigationTabHostFragment() {

    override val layoutResId: Int = R.layout.fragment_tab_host_contacts
    override val navHostId: Int = R.id.contactsTabHostFragment
    override val navGraphId: Int = R.id.contactsFragment

}
