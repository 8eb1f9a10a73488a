package ru.syrivel.lk.appointments.details.view

import unnamed.CommonHelpers

/**
 * Takes no arguments and acts on the navigation controller found from the fragment.
 */
class OnCreateNavigateUpAction(
    private val fragment: AppointmentDetailFragment
) :() -> Unit {
    override fun invoke() {
        CommonHelpers.findNavController(fragment).S8XFiHFE1Or1VbnW8l33sE6MOIX8()
    }

}
