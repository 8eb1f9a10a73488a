package ru.syrivel.lk.dashboard.view

import androidx.navigation.fragment.findNavController

/**
 * Pops the dashboard tab's stack back to its first screen; the appointment card's click (DashboardFragmentOnViewCreated6)
 * does so before it opens the visit in the appointments tab.
 */
internal fun DashboardFragment.clearBackStack() {
    val navController = findNavController()
    navController.popBackStack(navController.graph.startDestination, false)
}
