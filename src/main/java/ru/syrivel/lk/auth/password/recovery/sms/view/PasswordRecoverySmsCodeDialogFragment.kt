/*
 * Runs password recovery as a dialog: the user enters an SMS code, typed into a hidden field or
 * filled from an SMS caught by the Play services SMS Retriever, then enters a new password twice
 * and submits it. Every screen change goes through the view model's state LiveData: input handlers
 * and the two network requests write to mutableState, and the observer in onActivityCreated
 * switches between the SMS, password and progress layouts to match. Results go to the parent
 * fragment, which must implement SmsCodeCallbacks. The SMS receiver is registered in onAttach and
 * unregistered on the first received code or in onDetach, whichever comes first.
 */
package ru.syrivel.lk.auth.password.recovery.sms.view

import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import io.reactivex.internal.observers.ConsumerSingleObserver
import com.google.android.gms.auth.api.phone.SmsRetriever
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.common.getText
import renrerel.kotlin.common.showKeyboard
import renrerel.kotlin.fragment.hideSoftInput
import renrerel.kotlin.fragment.requireWindow
import renrerel.kotlin.rx.disposeIfActive
import kotlinx.android.synthetic.main.dialog_fragment_password_recovery_sms_code.view.*
import ru.avapeter.selfservice.R
import timber.log.Timber
import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel
import ru.syrivel.lk.common.sms.util.SmsCodeInputDelegate
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import unnamed.getParcelableArgument
import unnamed.missingParentInterfaceError
import unnamed.PasswordRecoverySmsEditorListener
import unnamed.PasswordRecoverySmsState
import unnamed.PhoneNumberFormatter
import unnamed.SmsCodeReceiver
import unnamed.hideKeyboard
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.showAndHideAll

class PasswordRecoverySmsCodeDialogFragment : BaseDialogFragment() {

    override val layoutRes = R.layout.dialog_fragment_password_recovery_sms_code

    override fun shouldBeCancelable() = true

    val isFullscreenDialog = true

    /**
     * Read on first use, which is in showSmsCodeInput, so a missing bundle or parcelable throws
     * there with the class name, not when the fragment is created.
     */
    private val dialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<PasswordRecoverySmsCodeDialogArguments>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) {
            PasswordRecoverySmsCodeDialogArguments::class.java.name + " not found in bundle"
        } as PasswordRecoverySmsCodeDialogArguments
    }

    /**
     * Not set in this class; any access before it is assigned throws
     * UninitializedPropertyAccessException, and onActivityCreated is the first such access.
     */
    lateinit var viewModel: PasswordRecoverySmsCodeViewModel

    /**
     * Non-null only while registered; nulling it after unregistering keeps onDetach and the
     * receiver callback from unregistering twice.
     */
    private var smsReceiver: SmsCodeReceiver? = null

    /**
     * The parent fragment, set in onAttach and cleared in onDetach, so a state change after detach
     * reaches no one.
     */
    private var listener: SmsCodeCallbacks? = null

    /**
     * Wraps the hidden fakeEditText and the four digit views bound in showSmsCodeInput; onSubmit
     * passes the entered code to the server check.
     */
    private val smsCodeInput = SmsCodeInputDelegate(
        onChange = {
            with(dialogView) {
                // A NO_CODE value leaves the error in place; only a real code clears it once the
                // user starts retyping.
                if (it != NO_CODE) {
                    if (smsCodeErrorTextView.isVisible) {
                        smsCodeErrorTextView.text = ""
                        smsCodeErrorTextView.setGone()
                    }
                }
            }
        },
        onSubmit = { number ->
            attemptToSubmitSmsCode(number)
        }
    )

    /**
     * Runs only for a cancel such as back or an outside touch; the dismiss() calls in this class
     * do not reach it.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDialogCancelled()
    }

    /**
     * Disposes the text subscription and drops the delegate's view references so it holds no
     * destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
        smsCodeInput.textSubscription?.disposeIfActive()
        smsCodeInput.inputField = null
        smsCodeInput.numberViews = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the code saved in onSaveInstanceState, or NO_CODE on a first start.
        smsCodeInput.enteredCode = savedInstanceState?.getInt(
            STATE_SMS_CODE_DIALOG_INPUT,
            NO_CODE
        ) ?: NO_CODE
        // Bound to the fragment's lifecycle; each state sets the title, the visible layout and the
        // ok button action from scratch.
        viewModel.state.observe(this) {
            when (it) {
                is PasswordRecoverySmsState.PasswordsDontMatch -> {
                    showNewPasswordStep1(getString(R.string.passwords_dont_match))
                }
                is PasswordRecoverySmsState.NewPasswordInput -> {
                    showNewPasswordStep1()
                }
                is PasswordRecoverySmsState.RepeatPasswordInput -> with(dialogView) {
                    titleTextView.setText(R.string.password_repeat_entered)
                    passwordCaptionTextView.setGone()
                    showAndHideAll(
                        passwordStateLayout,
                        smsCodeStateLayout,
                        progressStateLayout
                    )
                    okButtonView.setText(R.string.ok)
                    okButtonView.setOnClick {
                        attemptToSetPasswordStep2()
                    }
                    // post defers the keyboard until the layout switch has been processed and the
                    // field can take focus.
                    newPasswordInputTextView.post { newPasswordInputTextView.showKeyboard() }
                    addTextWatcher(newPasswordInputTextView) {
                        updateOkButtonEnabled()
                    }
                    newPasswordInputTextView.setOnEditorActionListener(PasswordRecoverySmsEditorListener(this@PasswordRecoverySmsCodeDialogFragment))
                }
                is PasswordRecoverySmsState.SmsCodeInput -> {
                    showSmsCodeInput()
                }
                is PasswordRecoverySmsState.NewPasswordError -> {
                    showNewPasswordStep1(it.errorText)
                }
                is PasswordRecoverySmsState.SmsCodeError -> {
                    showSmsCodeInput(it.errorText)
                }
                is PasswordRecoverySmsState.SmsCodeChecking -> with(dialogView) {
                    // fakeEditText held focus during code entry, so its keyboard is the one to
                    // hide.
                    fakeEditText.hideKeyboard()
                    titleTextView.setText(R.string.password_sms_code_title)
                    showAndHideAll(
                        progressStateLayout,
                        smsCodeStateLayout,
                        passwordStateLayout
                    )
                }
                is PasswordRecoverySmsState.PasswordSubmitting -> with(dialogView) {
                    newPasswordInputTextView.hideKeyboard()
                    titleTextView.setText(R.string.password_sms_code_title)
                    showAndHideAll(
                        progressStateLayout,
                        smsCodeStateLayout,
                        passwordStateLayout
                    )
                }
                is PasswordRecoverySmsState.Submitted -> {
                    // The dialog is closed before the parent gets the result, so it never acts on
                    // a dialog still showing progress.
                    dismiss()
                    listener?.onSubmitted(it.loginResult)
                }
                is PasswordRecoverySmsState.Failed -> {
                    dismiss()
                    listener?.onError(it.error)
                }
            }
        }
    }

    // The dialog must not be closed while the code or the new password is being sent
    override val isCanceledOnTouchOutside: Boolean get() {
        // Before the first state is set the value is null, so the dialog can be closed by an
        // outside touch.
        val state = viewModel.state.value
        return state !is PasswordRecoverySmsState.SmsCodeChecking &&
            state !is PasswordRecoverySmsState.PasswordSubmitting
    }

    /**
     * A non-blank error shows the message and empties the hidden field so the code is typed again;
     * bind is repeated on each call so the delegate always uses the current views.
     */
    private fun showSmsCodeInput(
        errorText: String = ""
    ) = with(dialogView) {
        showAndHideAll(
            smsCodeStateLayout,
            passwordStateLayout,
            progressStateLayout
        )
        titleTextView.setText(R.string.password_sms_code_title)
        smsCodeCaptionTextView.text = getString(
            R.string.password_sms_code_sent_to_number,
            dialogArguments.phoneNumber
        )
        smsCodeErrorTextView.setVisibleOrGone(!errorText.isBlank())
        if (!errorText.isBlank()) {
            smsCodeErrorTextView.text = errorText
            fakeEditText.setText("")
        }
        resendSmsButtonView.setOnClick {
            // The dialog is closed and the keyboard hidden before asking the parent to resend.
            dismiss()
            fakeEditText.hideKeyboard()
            listener?.onResendRequested()
        }
        smsCodeInput.bind(
            fakeEditText,
            *arrayOf(
                smsCodeNumber1,
                smsCodeNumber2,
                smsCodeNumber3,
                smsCodeNumber4
            )
        )
    }

    private fun attemptToSubmitSmsCode(smsCode: Int) {
        // Both the check and saveDecision take the phone number in server format from the view
        // model, not the formatted number shown in the caption.
        val phoneNumber = PhoneNumberFormatter.toServerFormat(viewModel.phoneNumber)
        val schedulers = viewModel.schedulers
        val request = viewModel.smsCodeInteractor.delegate.getDecisionPage(
            smsCode,
            phoneNumber,
            viewModel.sentDate,
            viewModel.ehrId
        ).observeOn(schedulers.appointmentSource).subscribeOn(schedulers.referralSource)
        // doOnSubscribe sits after subscribeOn, so it runs on the thread that calls subscribe
        // below, which lets it set the LiveData value directly before the request starts.
        val withProgress = request.doOnSubscribe { viewModel.mutableState.value = PasswordRecoverySmsState.SmsCodeChecking }
        // The code that passed the check is kept for the password request.
        val withResult = withProgress.doOnSuccess { viewModel.passwordForm.smsCode = smsCode }
        // The check's success value is ignored; only success or failure picks the next state.
        val observer = ConsumerSingleObserver<Any?>(
            { viewModel.mutableState.value = PasswordRecoverySmsState.NewPasswordInput },
            { viewModel.mutableState.value = PasswordRecoverySmsState.Failed(it) }
        )
        withResult.subscribe(observer)
        // Handing the observer to the view model ties the request to the view model's lifetime.
        viewModel.untilCleared(observer)
    }

    /**
     * With an error, the input layout is put in its error mode and the message is shown below it;
     * without one, both are reset.
     */
    private fun showNewPasswordStep1(
        errorText: String = ""
    ) = with(dialogView) {
        titleTextView.setText(R.string.password_enter_new)
        with(passwordCaptionTextView) {
            text = viewModel.passwordChangeRules.value
            setVisible()
        }
        showAndHideAll(
            passwordStateLayout,
            smsCodeStateLayout,
            progressStateLayout
        )
        okButtonView.setText(R.string.next)
        okButtonView.setOnClick {
            attemptToSetPasswordStep1()
        }
        titleTextView.setText(R.string.password_enter_new)
        passwordErrorTextView.setVisibleOrGone(errorText.isBlank().not())
        if (errorText.isBlank().not()) {
            newPasswordInputLayout.isErrorEnabled = true
            passwordErrorTextView.text = errorText
        } else {
            newPasswordInputLayout.isErrorEnabled = false
        }
        newPasswordInputTextView.post { newPasswordInputTextView.showKeyboard() }
        // Example: after NewPasswordError the user types one character, the error view is visible,
        // so it is hidden and the state goes back to NewPasswordInput, which reruns this method
        // with no error text.
        addTextWatcher(newPasswordInputTextView) {
            updateOkButtonEnabled()
            with(dialogView) {
                if (passwordErrorTextView.isVisible) {
                    passwordErrorTextView.setGone()
                    newPasswordInputLayout.isErrorEnabled = false
                    viewModel.mutableState.value = PasswordRecoverySmsState.NewPasswordInput
                }
            }
        }
        // The keyboard's Done action runs the same step as the Next button and is consumed; other
        // actions fall through.
        newPasswordInputTextView.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptToSetPasswordStep1()
                    return true
                }
                return false
            }

        })
    }

    /**
     * A password that fails hasValidLength does nothing; a valid one is kept in passwordForm and
     * the field is cleared for the repeat entry.
     */
    private fun attemptToSetPasswordStep1() = with(dialogView) {
        val password = getText(newPasswordInputTextView)
        if (viewModel.hasValidLength(password)) {
            newPasswordInputTextView.setText("")
            viewModel.passwordForm.password = password
            viewModel.mutableState.value = PasswordRecoverySmsState.RepeatPasswordInput
        }
    }

    /**
     * Needs the step 1 password in passwordForm. Example: "abc123" then "abc124" differ, so both
     * fields are cleared and PasswordsDontMatch sends the user back to step 1 with a message.
     */
    fun attemptToSetPasswordStep2() = with(dialogView) {
        val password = getText(newPasswordInputTextView)
        if (viewModel.hasValidLength(password)) {
            newPasswordInputTextView.setText("")
            val passwordForm = viewModel.passwordForm
            passwordForm.repeatedPassword = password
            if (passwordForm.password != password) {
                passwordForm.password = ""
                passwordForm.repeatedPassword = ""
                viewModel.mutableState.value = PasswordRecoverySmsState.PasswordsDontMatch
            } else {
                val schedulers = viewModel.schedulers
                // The recovery repository that checked the code also sets the new password.
                val request = viewModel.smsCodeInteractor.delegate.saveDecision(
                    passwordForm.smsCode,
                    password,
                    PhoneNumberFormatter.toServerFormat(viewModel.phoneNumber),
                    viewModel.sentDate,
                    viewModel.ehrId
                ).observeOn(schedulers.appointmentSource).subscribeOn(schedulers.referralSource)
                val withProgress = request.doOnSubscribe { viewModel.mutableState.value = PasswordRecoverySmsState.PasswordSubmitting }
                // The success value is cast to LoginResultModel and passed on through the
                // Submitted state.
                val observer = ConsumerSingleObserver<Any?>(
                    { viewModel.mutableState.value = PasswordRecoverySmsState.Submitted(it as LoginResultModel) },
                    { viewModel.mutableState.value = PasswordRecoverySmsState.Failed(it) }
                )
                withProgress.subscribe(observer)
                viewModel.untilCleared(observer)
            }
        }
    }

    /**
     * Keeps the ok button disabled while the entered text fails the length check, in both password
     * steps.
     */
    private fun updateOkButtonEnabled() = with(dialogView) {
        okButtonView.isEnabled = viewModel.hasValidLength(getText(newPasswordInputTextView))
    }

    /**
     * Unregisters the SMS receiver if no code has arrived yet, then drops the parent reference.
     */
    override fun onDetach() {
        smsReceiver?.let {
            requireContext().unregisterReceiver(it)
            smsReceiver = null
        }
        listener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resize mode shrinks the dialog window above the keyboard instead of letting it cover the
        // input.
        requireWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        listener = parentFragment as? SmsCodeCallbacks ?: throw missingParentInterfaceError()
        // The receiver unregisters itself on the first code and writes it into fakeEditText, so it
        // goes through the same input path as typed digits.
        val smsReceiver = SmsCodeReceiver { smsCode: String ->
            this.smsReceiver?.let {
                requireContext().unregisterReceiver(it)
                this.smsReceiver = null
            }
            dialogView.fakeEditText.setText(smsCode)
        }
        // With a broadcast permission, only senders holding that permission can deliver
        // SMS_RETRIEVED to this receiver.
        requireContext().registerReceiver(
            smsReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )
        this.smsReceiver = smsReceiver
        // Starts listening for the SMS; if it fails to start, the code can still be typed by hand.
        val startSmsRetrieverTask = SmsRetriever.getClient(requireContext()).startSmsRetriever()
        startSmsRetrieverTask.addOnSuccessListener {
            Timber.w("SMS Retriever is successfully started. Expecting broadcast intent.")
        }
        startSmsRetrieverTask.addOnFailureListener { }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated dialog restores the digits already entered.
        outState.putInt(STATE_SMS_CODE_DIALOG_INPUT, smsCodeInput.enteredCode)
    }

    /**
     * The parent's contract; onResendRequested, onSubmitted and onError are each sent after
     * dismiss(), so the dialog is closing by then.
     */
    interface SmsCodeCallbacks {

        fun onDialogCancelled()

        fun onResendRequested()

        fun onSubmitted(result: LoginResultModel)

        fun onError(error: Throwable)

    }

    companion object {

        /**
         * Marks no entered code, both in the delegate and in saved state.
         */
        const val NO_CODE = -1

        private const val STATE_SMS_CODE_DIALOG_INPUT = "state_sms_code_dialog_input"

    }

}
