/*
 * Takes a HomeTabListener as its argument and selects the dashboard home tab by passing the
 * listener a supplier that returns DASHBOARD.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.HomeTabListener
import unnamed.ResultSupplier
import unnamed.ValueFunction

object ProfileTabSelection:ValueFunction<Any?, Unit>{
    override fun invoke(args: Any?): Unit {
        // Any other argument type throws ClassCastException.
        val listener = args as HomeTabListener
        listener.onTabSelected(object : ResultSupplier<HomeNavigationTab> { override fun currentValue() = HomeNavigationTab.DASHBOARD })
    }
}
