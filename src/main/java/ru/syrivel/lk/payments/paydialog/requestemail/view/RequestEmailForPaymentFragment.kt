/*
 * Shows a cancellable dialog that asks for an email before a payment and reports the choice to the
 * parent fragment. onAttach takes the listener from the parent fragment, and onDetach clears it.
 * onActivityCreated wires the buttons and the email field. Each edit is pushed into the view
 * model's state and hides the error. The pay button validates that state and either passes the
 * email with the args' PayIntent, or shows the error and keeps the dialog open. noCheckButton
 * passes null instead of an email.
 */
package ru.syrivel.lk.payments.paydialog.requestemail.view

import android.content.Context
import android.os.Bundle
import android.util.Patterns

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.payments.controller.PayIntent

import renrerel.kotlin.common.addTextWatcher

import unnamed.CommonHelper
import unnamed.StringStateViewModel
import unnamed.StringUtils
import unnamed.getParcelableArgument
import unnamed.setInvisible
import unnamed.setOnClick
import unnamed.setVisible

class RequestEmailForPaymentFragment : BaseDialogFragment() {

    // Read lazily from the fragment arguments; missing arguments are an error.
    private val args: RequestEmailForPaymentArgs by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let {
            getParcelableArgument<RequestEmailForPaymentArgs>(this, "_ARG_KEY", it)
        }
        requireNotNull(parcelable) { RequestEmailForPaymentArgs::class.java.name + " not found in bundle" }
    }

    /**
     * This must be assigned before onActivityCreated runs, because both the text watcher and the
     * pay button read its state.
     */
    lateinit var viewModel: StringStateViewModel

    /**
     * This is null when the parent fragment does not implement EmailSubmitListener. Submissions
     * are then dropped, but the dialog still dismisses.
     */
    private var listener: EmailSubmitListener? = null

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun shouldInject(): Boolean = true

    fun isFullWidth(): Boolean = true

    override val isCanceledOnTouchOutside: Boolean = true

    override fun shouldBeCancelable(): Boolean = true

    override val layoutRes: Int = R.layout.dialog_fragment_input_email_for_check

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialogView

        dialog.findViewById<AppCompatButton>(R.id.noCheckButton).setOnClick {
            listener?.onEmailSubmitted(args.intent, null)
            dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.payButton).setOnClick {
            val email = viewModel.state.value
            if (!StringUtils.isEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            ) {
                listener?.onEmailSubmitted(args.intent, viewModel.state.value)
                dismiss()
            } else {
                CommonHelper.resetError(dialog.findViewById<TextInputLayout>(R.id.emailInputLayout))
                dialog.findViewById<AppCompatTextView>(R.id.errorTextView).setVisible()
            }
        }
        addTextWatcher(dialog.findViewById<TextInputEditText>(R.id.emailInputTextView)) {
            viewModel.state.subject.accept(it)
            CommonHelper.clearError(dialog.findViewById<TextInputLayout>(R.id.emailInputLayout))
            dialog.findViewById<AppCompatTextView>(R.id.errorTextView).setInvisible()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null instead of throwing when there is no parent fragment or it has
        // another type.
        listener = parentFragment as? EmailSubmitListener
    }

    interface EmailSubmitListener {
        fun onEmailSubmitted(intent: PayIntent, email: String?)
    }
}
