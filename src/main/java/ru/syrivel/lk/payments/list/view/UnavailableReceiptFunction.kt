/*
 * A one-argument reference to the fragment's onUnavailableReceiptClick. It shows a one-button
 * dialog whose title and message come from the given PaymentReceiptError.
 */
package ru.syrivel.lk.payments.list.view

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

import unnamed.CommonHelpers
import unnamed.UnitValue
import unnamed.ValueFunction

internal class UnavailableReceiptFunction(thiz: Any?) : FunctionReferenceImpl(1, thiz, PaymentsListFragment::class.java, "onUnavailableReceiptClick", "onUnavailableReceiptClick(Lru/syrivel/lk/domain/payments/model/receipt/PaymentReceiptError;)V", 0), ValueFunction<Any, Any?> {

    override fun invoke(p1: Any): Any {
        val error = p1 as PaymentReceiptError
        // The receiver must be a PaymentsListFragment for the cast to pass, even though only
        // Fragment members are used afterwards.
        val fragment: Fragment = this.receiver as PaymentsListFragment
        val title = error.title
        val message = error.message
        // The button label comes from resources, so only the title and message vary with the
        // error.
        val buttonText = fragment.getString(R.string.payments_send_receipt_error_dialog_button)
        CommonHelpers.showDialog(fragment, 2234, title, message, buttonText, 16)
        return UnitValue.INSTANCE
    }
}
