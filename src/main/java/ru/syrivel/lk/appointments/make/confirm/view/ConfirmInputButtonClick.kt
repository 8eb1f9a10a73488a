/*
 * A second bound zero-argument reference to onConfirmButtonClick, so two click sources reach the
 * same confirmAppointment call.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ResultSupplier

/**
 * Same target as ConfirmButtonClick: onConfirmButtonClick, which runs confirmAppointment on the
 * fragment.
 */
internal class ConfirmInputButtonClick(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    ConfirmAppointmentFragment::class.java,
    "onConfirmButtonClick",
    "onConfirmButtonClick()V",
    0
),
    ResultSupplier<Any?> {
    /**
     * Casting receiver back to ConfirmAppointmentFragment throws ClassCastException for any other
     * type; the Unit from with is the result.
     */
    override fun currentValue(): Any = with<ConfirmAppointmentFragment, Unit>(
        receiver as ConfirmAppointmentFragment
    ) { confirmAppointment() }
}
