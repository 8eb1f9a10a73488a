/*
 * Adds the chosen invoice id to the view model's subscriptions, then enables the send-receipts
 * button whenever that collection is non-empty.
 */
package ru.syrivel.lk.payments.list.view

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R

class SelectReceiptHandler(
    private val fragment: PaymentsListFragment
) : (Long) -> Unit {

    override fun invoke(invoiceId: Long) = fragment.run {
        viewModel.subscriptions.add(invoiceId)
        requireView().findViewById<AppCompatButton>(R.id.obtainReceiptsSendButton)
            .isEnabled = viewModel.subscriptions.isNotEmpty()
    }

}
