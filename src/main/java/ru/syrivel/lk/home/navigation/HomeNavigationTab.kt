/*
 * Fixes the order and numeric ids of the home screen's five bottom navigation tabs. Each id is
 * paired with a BottomNavigationTab built from a string key, a resource id and the fragment class
 * that hosts it. The companion lists the tabs and finds one by id.
 */
package ru.syrivel.lk.home.navigation

import ru.avapeter.selfservice.R
import ru.syrivel.lk.home.view.hosts.AppointmentsTabHostFragment
import ru.syrivel.lk.home.view.hosts.DashboardTabHostsFragment
import ru.syrivel.lk.home.view.hosts.MakeAppointmentTabHostFragment
import ru.syrivel.lk.home.view.hosts.MoreTabHostsFragment
import ru.syrivel.lk.home.view.hosts.SummaryTabHostFragment
import unnamed.BottomNavigationTab

enum class HomeNavigationTab(val id: Int, val tab: BottomNavigationTab) {
    DASHBOARD(
        0,
        BottomNavigationTab(
            "home_tab_dashboard",
            R.id.home_tab_dashboard_item,
            DashboardTabHostsFragment::class.java
        )
    ),
    SUMMARY(
        1,
        BottomNavigationTab("home_tab_summary", R.id.home_tab_summary_item, SummaryTabHostFragment::class.java)
    ),
    APPOINTMENTS(
        2,
        BottomNavigationTab(
            "home_tab_appointments",
            R.id.home_tab_appointments_item,
            AppointmentsTabHostFragment::class.java
        )
    ),
    MAKE_APPOINTMENT(
        3,
        BottomNavigationTab(
            "home_tab_make_appointment",
            R.id.home_tab_appointment_item,
            MakeAppointmentTabHostFragment::class.java
        )
    ),
    MORE(4, BottomNavigationTab("home_tab_more", R.id.home_tab_more_item, MoreTabHostsFragment::class.java));

    companion object {

        /**
         * Built once when the companion loads, so the list follows declaration order.
         */
        val allTabs = values().map { it.tab }

        /**
         * Matches the enum's own id, not the resource id. For example, findByTabId(3) gives the
         * make-appointment tab, and any id outside 0 to 4 gives null.
         */
        fun findByTabId(tabId: Int): BottomNavigationTab? {
            return values().find { it.id == tabId }?.tab
        }
    }
}
