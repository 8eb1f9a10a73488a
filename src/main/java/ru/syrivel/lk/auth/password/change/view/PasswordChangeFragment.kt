/*
 * Screen where the user enters the old password, a new one and its confirmation, then confirms
 * from the toolbar menu. Each edit is pushed into the view model's relays, and the menu's confirm
 * item is re-evaluated through isInputValid; confirming calls changePassword only when the new and
 * confirmation values match. The fragment observes the view model's state stream to show or hide a
 * blocking progress dialog, an error text, or an SMS-code child dialog. That dialog reports back
 * through the SmsCodeListener callbacks, which write the view model's state, and dismissing the
 * success info dialog closes the screen. clearErrors and the state observer work together: once
 * the shown error is cleared, an ErrorMessage state is moved back to Idle.
 */
package ru.syrivel.lk.auth.password.change.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.setupToolbar
import renrerel.kotlin.fragment.window

import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogArguments
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.ClickListenerFocus
import unnamed.PasswordConfirmationFocusListener
import unnamed.PasswordFocusListener
import unnamed.ChangePasswordState as ProgressState
import unnamed.ResourcesManager
import unnamed.SmsCodeDialogState
import unnamed.DialogTransactions.prepare as beginDialogTransaction
import unnamed.clearError
import unnamed.findNavController
import unnamed.hideProgressDialog
import unnamed.CommonHelper.Companion.resetError
import unnamed.setGone
import unnamed.setVisible
import unnamed.resetError
import unnamed.showInfoDialog
import unnamed.showProgressDialog

class PasswordChangeFragment : BaseFragment(),
    BaseSmsCodeDialogFragment.SmsCodeListener,
    InfoDialogFragment.InfoDialogListener {

    /**
     * Must be assigned before onViewCreated and onActivityCreated run, since both read it; reading
     * an unassigned lateinit property throws.
     */
    lateinit var viewModel: PasswordChangeViewModel

    /**
     * Used only for the mismatch message on confirm, and follows the same lateinit rule as
     * viewModel.
     */
    lateinit var resourcesManager: ResourcesManager

    override val layoutResId: Int = R.layout.fragment_password_change
    /**
     * This menu holds menu_item_confirm, whose enabled state onPrepareOptionsMenu sets.
     */
    override val menuResId: Int = R.menu.menu_confirm

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Makes the window resize when the soft keyboard opens, so the input fields are not hidden
        // behind it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // findViewById calls in showError and clearErrors always have a view.
        viewModel.stateUpdates.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // Any state other than Loading dismisses the progress dialog, so an ErrorMessage
            // arriving after Loading first hides the dialog and then shows its text.
            if (state !is ProgressState.Loading) {
                hideProgressDialog()
            }
            // Errors are cleared for every non-error state; skipping ErrorMessage here keeps
            // clearErrors from resetting that state to Idle before it is displayed.
            if (state !is ProgressState.ErrorMessage) {
                clearErrors()
            }
            // Idle and any other state get only the two steps above.
            when (state) {
                is ProgressState.ErrorMessage -> showError(state.errorText)
                is ProgressState.Loading -> showProgressDialog(
                    title = getString(R.string.password_change_title),
                    cancelable = false
                )
                is ProgressState.SmsCodeIsRequested -> {
                    val arguments = PasswordChangeSmsCodeDialogArguments(
                        oldPassword = state.oldPassword,
                        newPassword = state.newPassword
                    )
                    val manager = childFragmentManager
                    // Reuse the dialog if it is already attached, otherwise create a new one
                    val dialog = manager.findFragmentByTag("PasswordChangeSmsCodeDialogFragment_TAG")
                        ?: PasswordChangeSmsCodeDialogFragment::class.java.newInstance()
                    // A dialog that is already added is left alone, so a repeated
                    // SmsCodeIsRequested emission does not stack a second copy; the same tag is
                    // used for the lookup and the add, which lets a later lookup find it. The
                    // newInstance fallback needs a public no-argument constructor.
                    if (dialog is DialogFragment && !dialog.isAdded) {
                        val transaction = beginDialogTransaction(
                            dialog,
                            bundleOf("PasswordChangeSmsCodeDialogFragment_ARG_KEY" to arguments),
                            manager
                        )
                        transaction.add(dialog, "PasswordChangeSmsCodeDialogFragment_TAG")
                        transaction.commit()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setupToolbar(this) {
                enableBackNavigation()
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.captionTextView).apply {
            text = viewModel.captionText
        }
        requireView().findViewById<TextInputEditText>(R.id.oldPasswordInputTextView).apply {
            // All three watchers run the same steps in order: push the text into the relay,
            // invalidate the menu so onPrepareOptionsMenu recomputes the confirm item from the new
            // value, then clear any shown error.
            addTextWatcher {
                viewModel.oldPassword.relay.accept(it)
                activity?.invalidateOptionsMenu()
                clearErrors()
            }
            // Each field gets its own focus listener, which calls back into this fragment.
            onFocusChangeListener = ClickListenerFocus(this@PasswordChangeFragment)
        }
        requireView().findViewById<TextInputEditText>(R.id.newPasswordInputTextView).apply {
            addTextWatcher {
                viewModel.newPassword.relay.accept(it)
                activity?.invalidateOptionsMenu()
                clearErrors()
            }
            onFocusChangeListener = PasswordFocusListener(this@PasswordChangeFragment)
        }
        requireView().findViewById<TextInputEditText>(R.id.newPasswordConfirmationInputTextView).apply {
            addTextWatcher {
                viewModel.confirmPassword.relay.accept(it)
                activity?.invalidateOptionsMenu()
                clearErrors()
            }
            onFocusChangeListener = PasswordConfirmationFocusListener(this@PasswordChangeFragment)
        }
    }

    override fun onSmsCodeVerified() {
        // Records the success analytics event, then shows an info dialog under
        // SUCCESS_REQUEST_KEY; its dismissal is handled in onDismissed.
        viewModel.analytics.setListener(AnalyticsEventsFactory.editPasswordSuccess)
        showInfoDialog(
            SUCCESS_REQUEST_KEY,
            R.string.password_successfully_changed,
            null,
            null,
            R.string.password_changed_complete,
        )
    }

    override fun onSmsCodeResendRequested() {
        // The state drops to Idle before changePassword runs again to request a fresh code.
        viewModel.state.value = ProgressState.Idle
        viewModel.changePassword()
    }

    override fun onSmsCodeRejected() {
        // A rejected code only returns the state to Idle, and the observer then hides the progress
        // dialog.
        viewModel.state.value = ProgressState.Idle
    }

    override fun onUnhandledError(message: String) {
        // Routed through the state so the observer shows it the same way as any other error.
        viewModel.state.value = ProgressState.ErrorMessage(message)
    }

    override fun onFailure(error: Throwable) {
        val model = viewModel
        Logger.error("Failed to change password", error)
        // errorMessageProvider turns the throwable into user-facing text, and setting the state
        // lets the observer display it.
        val errorMessage = model.errorMessageProvider.getMessage(error)
        model.state.value = ProgressState.ErrorMessage(errorMessage)
    }

    override fun onResult(state: SmsCodeDialogState) {

    }

    override fun onSmsCodeInputDismissed() {

    }

    override fun onDismissed(requestKey: Int) {
        // Only the success dialog closes the screen; dismissals with any other key are ignored.
        if (requestKey == SUCCESS_REQUEST_KEY) {
            findNavController().navigateUp()
        }
    }

    override fun onPositiveClick(requestKey: Int) {

    }

    override fun onNegativeClick(requestKey: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on the first display.
        viewModel.analytics.setListener(AnalyticsEventsFactory.editPasswordScreen)
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super tears down the view.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_item_confirm -> {
                // Compares the view model's values, not the field text; for example "abc1" against
                // "abc2" shows the mismatch error and changePassword is not called. This message
                // bypasses the view model state.
                if (viewModel.newPassword.value == viewModel.confirmPassword.value) {
                    viewModel.changePassword()
                } else {
                    showError(resourcesManager.getString(R.string.password_change_confirmation_error))
                }
                // The confirm click is consumed whether or not the passwords matched.
                return true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after each invalidateOptionsMenu call from the text watchers, so the button follows
        // the current input.
        menu.findItem(R.id.menu_item_confirm).isEnabled = viewModel.isInputValid()
    }

    /**
     * Hides the keyboard, shows the message in the error text view and calls resetError on each of
     * the three input layouts; it leaves the view model state unchanged.
     */
    fun showError(errorMessage: String) {
        hideKeyboard()
        requireView().findViewById<AppCompatTextView>(R.id.errorTextView).apply {
            text = errorMessage
            this.setVisible()
        }
        requireView().findViewById<TextInputLayout>(R.id.oldPasswordInputLayout).apply {
            this.resetError()
        }
        requireView().findViewById<TextInputLayout>(R.id.newPasswordInputLayout).apply {
            this.resetError()
        }
        requireView().findViewById<TextInputLayout>(R.id.newPasswordConfirmationInputLayout).apply {
            this.resetError()
        }
    }

    /**
     * Undoes showError: it hides and empties the message, calls clearError on each layout and
     * moves an ErrorMessage state back to Idle.
     */
    fun clearErrors() {
        requireView().findViewById<AppCompatTextView>(R.id.errorTextView).apply {
            this.setGone()
            text = ""
        }
        requireView().findViewById<TextInputLayout>(R.id.oldPasswordInputLayout).apply {
            this.clearError()
        }
        requireView().findViewById<TextInputLayout>(R.id.newPasswordInputLayout).apply {
            this.clearError()
        }
        requireView().findViewById<TextInputLayout>(R.id.newPasswordConfirmationInputLayout).apply {
            this.clearError()
        }
        // Only an error state is replaced, so Loading or SmsCodeIsRequested stay as they are when
        // a field is edited or focused.
        if (viewModel.state.value is ProgressState.ErrorMessage) {
            viewModel.state.value = ProgressState.Idle
        }
    }

    // The password fields' focus listeners: gaining focus hides the shown error, as an edit does.
    fun onPasswordInputFocused() = clearErrors()

    fun onPasswordFieldFocused() = clearErrors()

    companion object {
        // Request key of the info dialog shown after a successful change
        private const val SUCCESS_REQUEST_KEY = 979797

        // Read by the focus listeners before they call the fragment.
        const val classInitMarker = 0
        const val fragmentIndex = 0
    }

}
