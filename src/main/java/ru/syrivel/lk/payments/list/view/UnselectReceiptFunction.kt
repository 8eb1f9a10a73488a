/*
 * A one-argument reference to the fragment's onUnselectReceipt. It drops a receipt id from the
 * view model's selection and refreshes the send button to match.
 */
package ru.syrivel.lk.payments.list.view

import androidx.appcompat.widget.AppCompatButton

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R

import unnamed.UnitValue
import unnamed.ValueFunction

internal class UnselectReceiptFunction(thiz: Any?) : FunctionReferenceImpl(1, thiz, PaymentsListFragment::class.java, "onUnselectReceipt", "onUnselectReceipt(J)V", 0), ValueFunction<Any, Any?> {

    override fun invoke(p1: Any): Any {
        // The id is converted to Long for the same reason as in ReceiptSelectedFunction, so that
        // it matches stored Long ids.
        val receiptId = (p1 as Number).toLong()
        val fragment = this.receiver as PaymentsListFragment
        fragment.viewModel.selectedReceiptIds.remove(receiptId)
        (fragment.findCachedViewById(R.id.obtainReceiptsSendButton) as AppCompatButton).isEnabled =
            !fragment.viewModel.selectedReceiptIds.isEmpty()
        return UnitValue.INSTANCE
    }
}
