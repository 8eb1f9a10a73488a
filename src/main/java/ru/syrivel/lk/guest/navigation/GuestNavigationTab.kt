/*
 * Lists the bottom navigation tabs shown to a guest, each pairing a numeric id with a tag, menu
 * item and host fragment class. ALL_TABS keeps declaration order, and findTabById maps a stored id
 * back to its tab.
 */
package ru.syrivel.lk.guest.navigation

import ru.avapeter.selfservice.R
import ru.syrivel.lk.guest.view.hosts.GuestLoginTabHostFragment
import ru.syrivel.lk.home.view.hosts.ContactsTabHostFragment
import ru.syrivel.lk.home.view.hosts.MakeAppointmentTabHostFragment
import unnamed.BottomNavigationTab

/**
 * Ids are not positions: they run 0, 2, 3, so MAKE_APPOINTMENT has ordinal 1 but id 2.
 */
enum class GuestNavigationTab(val id: Int, val tab: BottomNavigationTab) {

    LOGIN(0, BottomNavigationTab(
        tag = "guest_tab_login",
        navigationMenuItemId = R.id.guest_tab_login,
        fragmentClass = GuestLoginTabHostFragment::class.java
    )),

    MAKE_APPOINTMENT(2, BottomNavigationTab(
        tag = "guest_tab_make_appointment",
        navigationMenuItemId = R.id.guest_tab_make_appointment,
        fragmentClass = MakeAppointmentTabHostFragment::class.java
    )),

    CONTACTS(3, BottomNavigationTab(
        tag = "guest_tab_contacts",
        navigationMenuItemId = R.id.guest_tab_contacts,
        fragmentClass = ContactsTabHostFragment::class.java
    ));

    companion object {

        val ALL_TABS = values().map { it.tab }

        private val NO_TABS = emptyArray<BottomNavigationTab>()

        @JvmStatic
        fun findTabById(id: Int): BottomNavigationTab? = values().find { it.id == id }?.tab
    }

}
