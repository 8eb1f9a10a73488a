/*
 * Shows a dialog that collects an email address for sending receipts, checks it, and passes the
 * address, the receipt ids from the fragment arguments and the save-email flag to the parent
 * fragment. The view model holds the typed email and the checkbox flag. The text watcher and
 * checkbox listener write to it, and the send button reads from it. If the parent does not
 * implement ReceiptSendListener, a valid send only dismisses the dialog. A state observer resets
 * or blocks the save-email checkbox for the Empty and Unavailable states.
 */
package ru.syrivel.lk.payments.common.receipt.send.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import renrerel.kotlin.common.addTextWatcher
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.feedback.view.CustomCheckBox
import ru.syrivel.lk.payments.common.receipt.send.arguments.PaymentsSendReceiptDialogArguments
import ru.syrivel.lk.payments.common.receipt.send.model.PaymentsSendReceiptsDialogViewModel
import unnamed.LoadState5 as LoadState
import unnamed.hideKeyboard
import renrerel.kotlin.fragment.hideKeyboard
import unnamed.getParcelableArgument
import unnamed.CommonHelper.Companion.resetError
import unnamed.CommonHelper.Companion.setErrorMessage
import unnamed.setOnClick
import unnamed.resetError

class PaymentsSendReceiptsDialogFragment : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.dialog_fragment_payment_send_receipts
    override fun shouldBeCancelable() = true
    override val isCanceledOnTouchOutside = true
    val isFullScreenEnabled = true

    // The view model is set by the injector.
    override fun shouldInject() = true

    // Dialog arguments are stored in the fragment bundle under "_ARG_KEY"
    private val dialogArguments: PaymentsSendReceiptDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        // Read only on first access, which happens in the send handler, so missing or absent
        // arguments throw IllegalArgumentException only when a valid email is sent.
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) getParcelableArgument(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) {
            PaymentsSendReceiptDialogArguments::class.java.name + " not found in bundle"
        } as PaymentsSendReceiptDialogArguments
    }
    /**
     * Resolved on the first failed send, not at creation.
     */
    private val errorMessage: String by lazy { getString(R.string.payments_send_receipt_dialog_email_error) }

    lateinit var viewModel: PaymentsSendReceiptsDialogViewModel

    /**
     * Set in onAttach and cleared in onDetach, so the dialog keeps no reference to its parent
     * after detaching.
     */
    private var receiptSendListener: ReceiptSendListener? = null

    interface ReceiptSendListener {
        fun onSend(email: String, receiptIds: List<Long>, emailChecked: Boolean)
    }

    override fun onDetach() {
        super.onDetach()
        receiptSendListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when there is no parent fragment or it does not implement the interface.
        receiptSendListener = parentFragment as? ReceiptSendListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialogView = dialogView


        val emailInput: TextInputEditText = dialogView.findViewById(R.id.paymentSendReceiptsDialogEmailInput)
        // Queues the focus request to run later on the main thread rather than during view setup.
        emailInput.post { emailInput.requestFocus() }
        val receiptEmail = viewModel.receiptEmailLiveData.value
        if (receiptEmail != null) {
            emailInput.setText(receiptEmail)
            // The text is set before the watcher is added, so the watcher does not fire here and
            // the view model must be updated directly.
            viewModel.receiptEmail = receiptEmail
        }
        emailInput.addTextWatcher { text ->
            dialogView.findViewById<TextInputLayout>(R.id.paymentSendReceiptsEmailInputLayout).resetError()
            viewModel.receiptEmail = text
        }

        val sendButton: AppCompatButton = dialogView.findViewById(R.id.paymentSendReceiptsDialogSendButton)
        sendButton.setOnClick {
            if (viewModel.receiptEmail.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(viewModel.receiptEmail).matches()) {
                hideKeyboard(dialogView.findViewById<TextInputEditText>(R.id.paymentSendReceiptsDialogEmailInput))
                // The saved receipt ids and the current checkbox flag travel with the email, and
                // the dialog closes even when no listener is attached.
                receiptSendListener?.onSend(viewModel.receiptEmail, dialogArguments.receiptIds, viewModel.updateEmail)
                dismiss()
            } else {
                dialogView.findViewById<TextInputLayout>(R.id.paymentSendReceiptsEmailInputLayout).setErrorMessage(errorMessage)
            }
        }

        val cancelButton: AppCompatButton = dialogView.findViewById(R.id.paymentSendReceiptsDialogCancelButton)
        cancelButton.setOnClick {
            val editText = dialogView.findViewById<TextInputEditText>(R.id.paymentSendReceiptsDialogEmailInput)
            hideKeyboard(editText)
            dismiss()
        }

        val emailSaveCheckBox: CustomCheckBox = dialogView.findViewById(R.id.paymentSendReceiptsDialogUpdateEmailCheckbox)
        // The checkbox starts from the view model flag, so a recreated dialog keeps the earlier
        // choice.
        emailSaveCheckBox.setActivatedState(viewModel.updateEmail)
        emailSaveCheckBox.setOnChangeActivatedStateListener {
            viewModel.updateEmail = it
        }

        // Only Empty and Unavailable change the view, and any other state is ignored.
        viewModel.stateLiveData.observe(this) { state ->
            state?.let {
                when (it) {
                    is LoadState.Empty -> {
                        val checkBox = dialogView.findViewById<CustomCheckBox>(R.id.paymentSendReceiptsDialogUpdateEmailCheckbox)
                        checkBox.resetAppearance()
                        checkBox.setActivatedState(false)
                    }
                    is LoadState.Unavailable -> {
                        val checkBox = dialogView.findViewById<CustomCheckBox>(R.id.paymentSendReceiptsDialogUpdateEmailCheckbox)
                        // The checkbox is made non-interactive, shown with the blocked icon and
                        // forced to unchecked.
                        checkBox.isClickable = false
                        checkBox.isFocusable = false
                        checkBox.setImageResource(R.drawable.ic_check_box_blocked)
                        checkBox.background = null
                        checkBox.setActivatedState(false)
                    }
                }
            }
        }
    }

}
