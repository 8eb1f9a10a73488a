/*
 * Bound one-argument callable that forwards an invoice id to
 * PaymentsListFragment.handleInvoicePay.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.UnitValue as NoResult
import unnamed.ValueFunction

internal class HandleInvoicePayReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, PaymentsListFragment::class.java, "handleInvoicePay",
        "handleInvoicePay(J)V", 0),  ValueFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // Accepts any Number and narrows it to Long; a non-number argument throws
        // ClassCastException.
        val id = (p1 as Number).toLong()
        val receiver = this.receiver as PaymentsListFragment
        receiver.handleInvoicePay(id)
        return NoResult.INSTANCE
    }
}
