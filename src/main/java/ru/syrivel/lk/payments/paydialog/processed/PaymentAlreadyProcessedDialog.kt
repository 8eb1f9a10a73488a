/*
 * Shows a cancelable dialog saying a payment was already processed, which also closes when the
 * user touches outside it. Its close button dismisses the dialog once the activity exists.
 */
package ru.syrivel.lk.payments.paydialog.processed

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import ru.avapeter.selfservice.R

import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment

import unnamed.setOnClick

class PaymentAlreadyProcessedDialog : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_dialog_payment_already_processed
    override fun shouldBeCancelable(): Boolean = true
    override val isCanceledOnTouchOutside: Boolean = true

    private val viewCache = mutableMapOf<Int, View>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // dialogView comes from the base class and must already be inflated by onActivityCreated.
        val paymentAlreadyCloseButton = dialogView.findViewById<View>(R.id.paymentAlreadyProcessedDialogCloseButton) as AppCompatButton

        paymentAlreadyCloseButton.setOnClick {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }
}
