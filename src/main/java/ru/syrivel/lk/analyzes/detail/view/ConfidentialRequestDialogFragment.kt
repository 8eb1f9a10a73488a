/*
 * Shows a dialog that collects an email address and requests confidential medical results for it,
 * then shows progress, success or failure. The view model's currentState drives which layouts are
 * visible. attemptToSendRequest builds the request from the fragment arguments and the typed email
 * and runs it on the io scheduler. Its subscribe, success and error events go to consumers that
 * each hold the view model. viewModel is lateinit, so it must be assigned before onActivityCreated
 * or any read of isCanceledOnTouchOutside.
 */
package ru.syrivel.lk.analyzes.detail.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.common.textString as getTextString
import renrerel.kotlin.common.showKeyboard
import unnamed.interactor
import unnamed.schedulers
import unnamed.ui
import renrerel.kotlin.datetime.model.DateModel
import kotlinx.android.synthetic.main.dialog_fragment_request_confidential.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType
import unnamed.BookingMode
import unnamed.CommonHelper
import unnamed.ConfidentialRequestViewModel
import unnamed.getParcelableArgument
import unnamed.RequestErrorConsumer
import unnamed.RequestSubscribeConsumer
import unnamed.RequestSuccessConsumer
import unnamed.ViewRunnable
import unnamed.getColor
import unnamed.getStringResource as getString2
import unnamed.hideKeyboard
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class ConfidentialRequestDialogFragment : BaseDialogFragment() {

    override fun shouldInject() = true

    override val layoutRes = R.layout.dialog_fragment_request_confidential
    // The dialog can't be dismissed while the request is in progress
    override val isCanceledOnTouchOutside: Boolean
        get() = viewModel.currentState.value !is BookingMode.Loading
    override fun shouldBeCancelable() = true

    /**
     * Implemented by the parent fragment, which is told each time this dialog is dismissed.
     */
    interface DismissListener {
        fun onDismissRequested()
    }

    /**
     * Resolved on first access, in attemptToSendRequest. It throws IllegalArgumentException when
     * there is no arguments bundle or no parcelable under "_ARG_KEY".
     */
    private val dialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: ConfidentialRequestDialogArguments? =
            if (bundle != null) getParcelableArgument(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) { ConfidentialRequestDialogArguments::class.java.name + " not found in bundle" }
    }

    lateinit var viewModel: ConfidentialRequestViewModel

    private var listener: DismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when there is no parent fragment or it does not implement
        // DismissListener; dismissal then notifies nobody.
        listener = parentFragment as? DismissListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the dialog fragment itself: its base builds the view inside the dialog, so the
        // fragment has no view lifecycle to observe with.
        viewModel.currentState.observe(this) { state ->
            if (state == null) return@observe

            when (state) {
                is BookingMode.Email -> {
                    // fillEmail puts the address in the input and returns the dialog to its idle
                    // form.
                    fillEmail(state.email)
                }
                is BookingMode.Loading -> {
                    // The form is swapped for the progress layout, and the keyboard is closed so
                    // it does not cover the spinner.
                    with(dialogView) {
                        idleStateLayout.setGone()
                        progressStateLayout.setVisible()
                        emailInputTextView.hideKeyboard()
                    }
                }
                is BookingMode.Success -> {
                    // The idle layout is reused as a result message: input and send button are
                    // hidden, and cancel becomes OK, which still only dismisses.
                    with(dialogView) {
                        progressStateLayout.setGone()
                        emailInputLayout.setGone()
                        sendRequestButtonView.setGone()
                        idleStateLayout.setVisible()
                        titleTextView.text =
                            getString2(R.string.analysis_detail_get_confidential_results_request_success_title)
                        contentTextView.setVisible()
                        contentTextView.text =
                            getString2(R.string.analysis_detail_get_confidential_results_request_success)
                        cancelButtonView.setTextColor(getColor(R.color.second_accent))
                        cancelButtonView.text =
                            getString2(R.string.ok)
                    }
                }
                is BookingMode.Error -> {
                    // Same layout as success, but with failure texts and an error-coloured title,
                    // so the user can only close the dialog.
                    with(dialogView) {
                        progressStateLayout.setGone()
                        emailInputLayout.setGone()
                        sendRequestButtonView.setGone()
                        idleStateLayout.setVisible()
                        contentTextView.text =
                            getString2(R.string.analysis_detail_get_confidential_results_request_fail)
                        contentTextView.setVisible()
                        titleTextView.text =
                            getString2(R.string.analysis_detail_get_confidential_results_request_fail_title)
                        titleTextView.setTextColor(getColor(R.color.text_error))
                        cancelButtonView.setTextColor(getColor(R.color.second_accent))
                        cancelButtonView.text = getString2(R.string.ok)
                    }
                }
            }
        }

        with(dialogView) {
            cancelButtonView.setOnClick {
                dismissAllowingStateLoss()
            }
            sendRequestButtonView.setOnClick {
                attemptToSendRequest()
            }
            val target = emailInputTextView
            // Posting defers the keyboard request until the view has been attached and laid out.
            target.post { target.showKeyboard() }
            // The send button tracks validity on every edit. While an error is shown, the text is
            // passed through fillEmail, whose clearError call removes the error.
            emailInputTextView.addTextWatcher {
                sendRequestButtonView.isEnabled = isEmailValid()
                if (emailInputLayout.isErrorEnabled) {
                    fillEmail(emailInputTextView.getTextString())
                }
            }
            // Done is consumed even when the email is invalid, so nothing else handles it. Other
            // actions return false and keep their default handling.
            emailInputTextView.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> if (isEmailValid()) attemptToSendRequest()
                    else -> return@setOnEditorActionListener false
                }

                true
            }
            // Sets the initial button state, since the watcher only fires on later edits.
            sendRequestButtonView.isEnabled = isEmailValid()
        }
    }

    private fun isEmailValid(): Boolean {
        val value = dialogView.emailInputTextView.text ?: return false
        return !TextUtils.isEmpty(value) && android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

    /**
     * Restores the idle form: progress and message are hidden, and any input error is cleared.
     */
    private fun fillEmail(email: String) {
        with(dialogView) {
            emailInputTextView.setText(email)
            progressStateLayout.setGone()
            contentTextView.setGone()
            CommonHelper.clearError(emailInputLayout)
            idleStateLayout.setVisible()
        }
    }

    private fun attemptToSendRequest() {
        val viewModel = viewModel
        val email = dialogView.emailInputTextView.getTextString()
        val name = dialogArguments.name
        // When the arguments carry no date, the current time is sent instead.
        val date = dialogArguments.date ?: DateModel(System.currentTimeMillis())
        val resultId = dialogArguments.resultId
        val medicalResultType = dialogArguments.medicalResultType
        // The bill id is sent only for medical test results
        val billId = if (medicalResultType == MedicalResultType.MEDICAL_TEST) resultId else null
        val schedulers = viewModel.schedulers
        // Results are observed on the ui scheduler, so the consumers can update state that the
        // observer above renders.
        val disposable = viewModel.interactor.repository
            .requestConfidentialResults(email, name, date, billId, medicalResultType)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .doOnSubscribe(RequestSubscribeConsumer(0, viewModel))
            .subscribe(RequestSuccessConsumer(0, viewModel), RequestErrorConsumer(0, viewModel))
        // The subscription is handed to the view model's untilCleared rather than kept by the
        // fragment.
        viewModel.untilCleared(disposable)
    }

    override fun onPause() {
        // The keyboard is hidden before pausing so it is not left open over the next screen.
        dialogView.emailInputTextView.hideKeyboard()
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent is notified before the base class finishes dismissal.
        listener?.onDismissRequested()
        super.onDismiss(dialog)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the parent reference so a detached fragment does not keep it.
        listener = null
    }
}
