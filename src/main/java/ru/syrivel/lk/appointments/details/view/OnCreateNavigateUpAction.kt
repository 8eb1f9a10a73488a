/*
 * Moves back up the navigation stack from the appointment detail fragment through its
 * NavController.
 */
package ru.syrivel.lk.appointments.details.view

import androidx.navigation.fragment.NavHostFragment

class OnCreateNavigateUpAction(
    private val fragment: AppointmentDetailFragment
) :() -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

}
