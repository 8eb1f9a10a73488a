/*
 * Shows a full-screen dialog whose title and message come from
 * PaymentsReceiptSentSuccessDialogArguments in its arguments. The Done button only dismisses the
 * dialog. The Repeat button passes the argument receipt ids to the listener and then dismisses.
 * The listener is the parent fragment, taken at attach and cleared at detach. Dismissal also
 * reports onDismissed to that listener.
 */
package ru.syrivel.lk.payments.common.receipt.success.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.payments.common.receipt.success.arguments.PaymentsReceiptSentSuccessDialogArguments
import unnamed.getParcelableArgument
import unnamed.setOnClick

class PaymentsReceiptsSentSuccessDialogFragment : BaseDialogAndroidXFragment() {

    interface Listener {
        fun onDismissed()
        fun onResendRequested(receipts: List<Long>)
    }

    var listener: Listener? = null

    override val layoutResId: Int = R.layout.dialog_fragment_payments_receipts_sent_success

    /**
     * Resolved on first use and then cached. It throws IllegalArgumentException if there is no
     * bundle or no entry under "_ARG_KEY".
     */
    private val dialogArguments: PaymentsReceiptSentSuccessDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val args = if (bundle != null) getParcelableArgument<PaymentsReceiptSentSuccessDialogArguments>(this, "_ARG_KEY", bundle) else null
        requireNotNull(args) { "${PaymentsReceiptSentSuccessDialogArguments::class.java.name} not found in bundle" }
            as PaymentsReceiptSentSuccessDialogArguments
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(requireView()) {
            // By onActivityCreated the view already exists, so requireView does not throw here.
            findViewById<AppCompatTextView>(R.id.paymentsReceiptsSentSuccessTitle).text = dialogArguments.title
            findViewById<AppCompatTextView>(R.id.paymentsReceiptsSentSuccessText).text = dialogArguments.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.paymentsReceiptsSentSuccessDoneButton)
            .setOnClick(::dismiss)
        view.findViewById<AppCompatButton>(R.id.paymentsReceiptsSentSuccessRepeatButton)
            .setOnClick {
                // The listener is called before dismiss(), so the parent gets the resend request
                // before the dialog goes away.
                listener?.onResendRequested(dialogArguments.receipts)
                dismiss()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when there is no parent or the parent is not a Listener. In
        // that case every callback is skipped.
        listener = parentFragment as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that callbacks after detach reach no one.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override val eventBusEnabled: Boolean = false
}
