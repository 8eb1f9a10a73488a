/*
 * Wraps AppointmentEventHandler.reloadData as a bound zero-argument reference so it can be passed
 * as a ResultSupplier.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.AppointmentEventHandler
import unnamed.ResultSupplier

internal class ReloadDataAction(handler: AppointmentEventHandler) :
    FunctionReferenceImpl(
        0,
        handler,
        AppointmentEventHandler::class.java,
        "reloadData",
        "reloadData()V",
        0
    ),
    ResultSupplier<Any?> {
    /**
     * reloadData returns Unit, which becomes the Any result.
     */
    override fun currentValue(): Any =
        (receiver as AppointmentEventHandler).reloadData()
}
