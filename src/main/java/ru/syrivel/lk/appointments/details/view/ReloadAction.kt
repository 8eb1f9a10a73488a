package ru.syrivel.lk.appointments.details.view

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel

/**
 * Holds the view model itself rather than the fragment, and only delegates to loadAppointment.
 */
internal class ReloadAction(
    private val model: AppointmentDetailViewModel
) : () -> Unit {

    override fun invoke() {
        model.loadAppointment()
    }
}
