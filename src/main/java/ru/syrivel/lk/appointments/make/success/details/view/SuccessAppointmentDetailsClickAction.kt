package ru.syrivel.lk.appointments.make.success.details.view

import unnamed.ErrorBodyConverter2

/**
 * What a tap on the details page's action buttons asks for.
 */
sealed class SuccessAppointmentDetailsClickAction : ErrorBodyConverter2() {
    /** Open [url] (the clinic's entrance scheme). */
    class Message2(val url: String) : SuccessAppointmentDetailsClickAction()
}
