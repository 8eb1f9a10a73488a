package ru.syrivel.lk.appointments.make.success.details.view.adapter

import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments

import unnamed.Countable

/** The appointment type text: the success screen passes it as the arguments' first value. */
internal val SuccessAppointmentDetailsArguments.appointmentType: String? get() = id

internal fun MutableList<Countable>.addCell(cell: Countable) {
    add(cell)
}
