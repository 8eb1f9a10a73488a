package ru.syrivel.lk.appointments.make.confirm.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ResultSupplier

/**
 * Bound reference to onConfirmButtonClick. Confirming runs confirmAppointment on the fragment and does
 * nothing else here.
 */
internal class ConfirmButtonClick(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ConfirmAppointmentFragment::class.java,
        "onConfirmButtonClick",
        "onConfirmButtonClick()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Any =
        with<ConfirmAppointmentFragment, Unit>(receiver as ConfirmAppointmentFragment) { confirmAppointment() }
}
