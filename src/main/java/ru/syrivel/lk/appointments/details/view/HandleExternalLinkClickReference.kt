/*
 * Opens the given link through the fragment's context, and requireContext throws if the fragment
 * is detached.
 */
package ru.syrivel.lk.appointments.details.view

import unnamed.openUrl

internal class HandleExternalLinkClickReference(
    private val appointmentFragment: AppointmentDetailFragment
) : (String) -> Unit {

    override fun invoke(link: String) {
        appointmentFragment.requireContext().openUrl(link)
    }
}
