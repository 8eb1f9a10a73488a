/*
 * Runs a two-step dialog that replaces a temporary password: the user enters a new password,
 * enters it again, and the matching value is sent to a password gateway along with the access
 * token from the fragment arguments. Input handlers post PasswordChangeState values to
 * viewModel.stateLiveData. The observer of viewModel.state, registered in onActivityCreated,
 * rebuilds the single input field, buttons and texts for each state. The parent fragment must
 * implement PasswordChangeListener, and onDismiss uses the last state to choose which of its
 * callbacks to call.
 */
package ru.syrivel.lk.auth.password.temp.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.common.getText
import renrerel.kotlin.fragment.hideKeyboard
import kotlinx.android.synthetic.main.dialog_fragment_change_temp_password.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import unnamed.CommonHelper
import unnamed.PasswordChangeState
import unnamed.StringUtils
import unnamed.hideKeyboard
import unnamed.missingParentInterfaceError
import unnamed.TokenRetriever
import unnamed.setGone
import unnamed.ViewUtils2.setGoneAll
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.ViewUtils2.setVisibleAll

class TempPasswordChangeDialogFragment : BaseDialogFragment() {

    override fun shouldBeCancelable(): Boolean = true
    val showsBackButton: Boolean = true
    override val layoutRes: Int = R.layout.dialog_fragment_change_temp_password

    /**
     * Assigned outside this class and read from onActivityCreated, onDismiss and
     * isCanceledOnTouchOutside, so it must be set before the dialog is created, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: TempPasswordChangeViewModel
    /**
     * Holds the parent fragment between onAttach and onDetach, and stays null outside that span,
     * so every callback call uses a safe call.
     */
    private var listener: PasswordChangeListener? = null

    // Arguments are stored in the fragment bundle under "_ARG_KEY"
    private val args: TempPasswordChangeArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // With no bundle or no parcelable, this throws IllegalArgumentException with the class
        // name in its message, and the cast throws ClassCastException if the stored object has
        // another type.
        requireNotNull(parcelable) {
            TempPasswordChangeArguments::class.java.name + " not found in bundle"
        } as TempPasswordChangeArguments
    }

    /**
     * Draws the first entry step; an empty errorMessage means no error. For example, "" hides the
     * caption and clears the field error, while the mismatch text shows the caption with
     * viewModel.passwordRules and shows errorTextView with the message.
     */
    fun showStep1State(errorMessage: String) {
        with(dialogView) {
            setGoneAll(progressStateLayout)
            setVisibleAll(okButtonView, bodyTextView, idleStateLayout, newPasswordInputLayout)
            captionTextView.setVisibleOrGone(errorMessage != "")
            okButtonView.setText(R.string.next)
            okButtonView.setOnClick(::attemptToGoToStep2)
            titleTextView.setText(R.string.password_enter_new)
            captionTextView.text = viewModel.passwordRules
            if (!StringUtils.isEmpty(errorMessage)) {
                CommonHelper.resetError(newPasswordInputLayout)
                errorTextView.text = errorMessage
                errorTextView.setVisible()
            } else {
                CommonHelper.clearError(newPasswordInputLayout)
                errorTextView.setGone()
            }
            newPasswordInputTextView.post { newPasswordInputTextView.requestFocus() }
            // After an error is shown, the first edit hides it and posts Step1, so the observer
            // redraws the step without the error; the OK button state is rechecked on every
            // change.
            addTextWatcher(newPasswordInputTextView) {
                updateOkButtonState()
                with(dialogView) {
                    if (errorTextView.visibility == View.VISIBLE) {
                        errorTextView.setGone()
                        newPasswordInputLayout.isErrorEnabled = false
                        viewModel.stateLiveData.postValue(PasswordChangeState.Step1)
                    }
                }
            }
            // Only the IME Done action is consumed and acts like the button; other actions return
            // false so the default handling still runs.
            newPasswordInputTextView.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        attemptToGoToStep2()
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
            // Sets the button from the text already in the field, before any typing.
            updateOkButtonState()
        }
    }

    private fun updateOkButtonState() {
        with(dialogView) {
            // The button is enabled only while viewModel.isPasswordLongEnough accepts the current
            // text.
            okButtonView.isEnabled = viewModel.isPasswordLongEnough(getText(newPasswordInputTextView))
        }
    }

    private fun reportViewEvent() {
        viewModel.repository.setListener(AnalyticsEventsFactory.authorizeNewPasswordRequest)
    }

    /**
     * Second step: the typed text becomes repeatPassword and is compared with the newPassword
     * stored by attemptToGoToStep2. On a mismatch, both values are cleared and PasswordsMismatch
     * is posted, which the observer shows as step 1 with an error. On a match, the gateway call
     * posts Loading when subscribed, then posts Success or Error.
     */
    private fun attemptToChangePassword() {
        with(dialogView) {
            val newPassword = getText(newPasswordInputTextView)

            if (viewModel.isPasswordLongEnough(newPassword)) {
                viewModel.repeatPassword.value = newPassword
                // The field is cleared before the comparison, so after a mismatch the user starts
                // again from an empty field.
                newPasswordInputTextView.setText("")
                val accessToken = args.accessToken
                if (viewModel.newPassword.value != viewModel.repeatPassword.value) {
                    viewModel.newPassword.value = ""
                    viewModel.repeatPassword.value = ""
                    viewModel.stateLiveData.postValue(PasswordChangeState.PasswordsMismatch)
                } else {
                    val repeatedPassword = viewModel.repeatPassword.value
                    val disposable = viewModel.validator.passwordGateway
                            .changeTempPassword(repeatedPassword, accessToken)
                            .observeOn(viewModel.appointmentSourceProvider.appointmentSource)
                            .subscribeOn(viewModel.appointmentSourceProvider.referralSource)
                            .doOnSubscribe { viewModel.stateLiveData.postValue(PasswordChangeState.Loading) }
                            .subscribe(
                                    { viewModel.stateLiveData.postValue(PasswordChangeState.Success) },
                                    { error -> viewModel.stateLiveData.postValue(PasswordChangeState.Error(error)) }
                            )
                    viewModel.untilCleared(disposable)
                }
            }
        }
    }

    /**
     * First step: text that fails the length check is ignored without a message. Otherwise it is
     * stored as newPassword, the field is emptied and Step2 is posted.
     */
    private fun attemptToGoToStep2() {
        with(dialogView) {
            val newPassword = getText(newPasswordInputTextView)

            if (viewModel.isPasswordLongEnough(newPassword)) {
                viewModel.newPassword.value = newPassword
                newPasswordInputTextView.setText("")
                viewModel.stateLiveData.postValue(PasswordChangeState.Step2)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apply {
            // The observer is tied to this fragment's lifecycle, and null states are ignored.
            state.observe(this@TempPasswordChangeDialogFragment, Observer { rawState ->
                rawState?.let { state ->
                    when (state) {
                        is PasswordChangeState.Step1 -> showStep1State("")
                        is PasswordChangeState.Step2 -> {
                            with(dialogView) {
                                setVisibleAll(idleStateLayout, newPasswordInputLayout, okButtonView)
                                setGoneAll(progressStateLayout, bodyTextView, captionTextView, errorTextView)
                                okButtonView.setText(R.string.ok)
                                // The same button is rebound here so it finishes the change
                                // instead of moving to step 2.
                                okButtonView.setOnClick(::attemptToChangePassword)
                                titleTextView.setText(R.string.password_repeat_entered)
                                newPasswordInputTextView.post { newPasswordInputTextView.requestFocus() }
                                addTextWatcher(newPasswordInputTextView) {
                                    updateOkButtonState()
                                }
                                newPasswordInputTextView.setOnEditorActionListener { _, actionId, _ ->
                                    when (actionId) {
                                        EditorInfo.IME_ACTION_DONE -> {
                                            attemptToChangePassword()
                                            true
                                        }
                                        else -> false
                                    }
                                }

                                updateOkButtonState()
                            }
                        }
                        is PasswordChangeState.Loading -> {
                            with(dialogView) {
                                // The keyboard is hidden before the input layout is removed, and
                                // only the progress layout stays visible while the request runs.
                                hideKeyboard(newPasswordInputTextView)
                                setVisibleAll(progressStateLayout)
                                setGoneAll(bodyTextView, okButtonView, errorTextView, captionTextView, newPasswordInputLayout)
                            }
                        }
                        is PasswordChangeState.Success,
                        is PasswordChangeState.Error -> dismiss()
                        is PasswordChangeState.Step1Error -> showStep1State(state.message)
                        is PasswordChangeState.PasswordsMismatch -> {
                            val errorMessage = getString(R.string.passwords_dont_match)
                            showStep1State(errorMessage)
                        }
                    }
                }
            })
        }
    }

    override fun onResume() {
        // The analytics event is set on each resume, so it repeats whenever the dialog returns to
        // the foreground, before super.onResume runs.
        reportViewEvent()
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A null state or any step state, such as a back press during step 2, is reported as
        // onCancel. Only Error and Success carry a result.
        when (val state = viewModel.state.value as PasswordChangeState?) {
            is PasswordChangeState.Error -> listener?.onError(state.throwable)
            is PasswordChangeState.Success -> listener?.onSuccess()
            else -> listener?.onCancel()
        }
        super.onDismiss(dialog)
    }

    /**
     * Touching outside cannot cancel the dialog while a request is Loading; in every other state
     * it can.
     */
    override val isCanceledOnTouchOutside: Boolean get() = viewModel.state.value != PasswordChangeState.Loading

    override fun onStart() {
        // The keyboard is hidden on each start, before super.onStart; the step states request
        // focus on the field afterwards.
        hideKeyboard()
        super.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can be the listener; if this dialog is hosted directly by an
        // activity, or the parent lacks the interface, attaching throws.
        listener = parentFragment as? PasswordChangeListener
                ?: throw missingParentInterfaceError()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Gets exactly one of these three calls each time the dialog is dismissed while attached; the
     * state at dismissal decides which one.
     */
    interface PasswordChangeListener {
        fun onSuccess()

        fun onError(throwable: Throwable)

        fun onCancel()
    }
}
