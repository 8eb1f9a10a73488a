/*
 * A one-argument predicate over the view model's selectedReceiptIds that returns a Boolean boxed
 * as Any.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.payments.list.model.PaymentsListViewModel

import unnamed.ValueFunction

internal class ReceiptSelectedFunction(viewModel: PaymentsListViewModel) : FunctionReferenceImpl(1, viewModel, PaymentsListViewModel::class.java, "isReceiptSelected", "isReceiptSelected(J)Z", 0), ValueFunction<Any, Any?> {

    override fun invoke(p1: Any): Any {
        // Converting to Long lets an Int id such as 5 match a stored 5L, because a boxed Integer
        // would not equal a Long in contains.
        val receiptId = (p1 as Number).toLong()
        return (this.receiver as PaymentsListViewModel).selectedReceiptIds.contains(receiptId)
    }
}
