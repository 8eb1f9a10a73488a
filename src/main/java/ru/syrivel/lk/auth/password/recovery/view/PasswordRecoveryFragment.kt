/*
 * Runs the password recovery screen. The user enters a phone number and a birthday and taps
 * confirm; the fragment passes this to PasswordRecoveryViewModel and renders each AuthState it
 * publishes. Depending on that state it shows or hides a progress dialog, an error text, a profile
 * selector or an SMS code dialog in the child fragment manager. That dialog reports back through
 * SmsCodeCallbacks to resend, cancel or submit. On submit the result goes to the target fragment
 * and the screen pops itself off the back stack.
 */
package ru.syrivel.lk.auth.password.recovery.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.postDelayed
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.common.showKeyboard
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.requireWindow
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.common.view.AuthProfileSelectorView
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogArguments
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText
import unnamed.AuthState
import unnamed.BirthdayFocusChangeListener
import unnamed.BundleFactory
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import unnamed.InputMasks
import unnamed.PasswordRecoveryTextWatcher
import unnamed.PasswordRecoveryViewModel
import unnamed.PhoneFocusChangeListener
import unnamed.PhoneInputWatcher
import unnamed.ProgressDialogHelper
import unnamed.prepareDialogTransaction
import unnamed.getParcelableArgument
import unnamed.FragmentUtils2.Companion.showToastWithMargin
import unnamed.ViewUtils2.setGone as gone
import unnamed.ViewUtils2.setVisible as visible

/**
 * Implements SmsCodeCallbacks so the child SMS code dialog can call back into this screen for
 * resend, cancel, submit and error.
 */
internal class PasswordRecoveryFragment :
    BaseFragment(),
    PasswordRecoverySmsCodeDialogFragment.SmsCodeCallbacks {

    /**
     * Parsed on first access with no synchronization, so it must only be read on the main thread.
     * It throws IllegalArgumentException when the fragment has no arguments bundle or the bundle
     * lacks the parcelable under "_ARG_KEY".
     */
    private val args: PasswordRrecoveryFragmentArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { bundle ->
            getParcelableArgument<PasswordRrecoveryFragmentArguments>(this, "_ARG_KEY", bundle)
        } ?: throw IllegalArgumentException(
            PasswordRrecoveryFragmentArguments::class.java.name + " not found in bundle"
        )
    }

    override val layoutResId = R.layout.fragment_password_recovery
    override val menuResId: Int? = R.menu.menu_password_recovery

    /**
     * Looked up again on every access, so it is only valid while the view exists.
     */
    val profileSelector: AuthProfileSelectorView
        get() = requireView().findViewById(R.id.recoveryPasswordProfileSelection)

    /**
     * Never assigned here, so it must be set before onViewCreated runs. Otherwise the first read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PasswordRecoveryViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resizes the window for the soft keyboard instead of letting it cover the inputs; the
        // keyboard is opened as soon as the view is created.
        requireWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        args.phoneNumber.let { prefilledPhone ->
            viewModel.password.value = prefilledPhone
        }
        viewModel.initialStatus.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            // Every state except Loading closes any open progress dialog. A Loading followed by an
            // ErrorMessage therefore swaps the spinner for the error text.
            if (resource !is AuthState.Loading) {
                ProgressDialogHelper.hideProgressDialog(this)
            }
            // Every state except ErrorMessage wipes the previous error, so an error stays visible
            // only until the next state arrives.
            if (resource !is AuthState.ErrorMessage) {
                clearError()
            }
            when (resource) {
                is AuthState.ErrorMessage -> showError(resource.errorMessage)
                is AuthState.SmsCodeIsRequested -> {
                    val dialogArguments = PasswordRecoverySmsCodeDialogArguments(
                        resource.ehrId?.value,
                        resource.birthday,
                        resource.phoneNumber
                    )
                    val manager = childFragmentManager
                    // The dialog is searched for by tag before a new one is created. A dialog
                    // already restored by the child manager is therefore reused rather than
                    // duplicated.
                    val dialog = manager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG")
                        ?: PasswordRecoverySmsCodeDialogFragment::class.java.newInstance()
                    // Shows the SMS code dialog only once
                    if (dialog is DialogFragment && !dialog.isAdded) {
                        prepareDialogTransaction(
                            dialog,
                            BundleFactory.create("PasswordRecoverySmsCodeDialogFragment_ARG_KEY" to dialogArguments),
                            manager
                        )
                            .add(dialog, "PasswordRecoverySmsCodeDialogFragment_TAG")
                            .commit()
                    }
                }
                is AuthState.Loading -> {
                    val message = getString(R.string.password_recovery_progress_title)
                    // Passing false to the helper's cancelable parameter keeps the user from
                    // dismissing this progress dialog; the next non-Loading state closes it.
                    ProgressDialogHelper.showProgressDialog(this, message, false)
                }
                is AuthState.RecoveryWithEmk -> {
                    profileSelector.visible()
                    // The previously chosen ehrId is passed in as the selection, so re-rendering
                    // keeps the user's choice. Picking a profile writes it straight back to the
                    // view model.
                    profileSelector.showProfiles(
                        hintText = resource.message,
                        selectorSelectedId = viewModel.ehrId,
                        profileList = resource.profileList,
                        onProfileSelected = { selected ->
                            viewModel.ehrId = selected
                        }
                    )
                }
                is AuthState.DuplicatedUsersMax -> {
                    // Hides the selector, empties it and forgets the chosen ehrId, so the next
                    // request is sent without a profile.
                    profileSelector.gone()
                    profileSelector.clearProfiles()
                    viewModel.ehrId = null
                    showError(getString(R.string.password_recovery_error_emk_is_not_registered))
                }
                is AuthState.ErrorWithMessage -> {
                    profileSelector.gone()
                    profileSelector.clearProfiles()
                    viewModel.ehrId = null
                    showError(resource.errorMessage)
                }
                else -> DO_NOTHING
            }
        }
    }

    /**
     * Moving the state back to Idle first makes the next request produce fresh state changes.
     */
    override fun onResendRequested() {
        // Reset state before retry
        viewModel.state.value = AuthState.Idle
        viewModel.recoverPassword()
    }

    override fun onSubmitted(loginModel: LoginResultModel) {
        // The toast is shown before leaving the screen. The target fragment is notified only if it
        // implements Callbacks.
        showToastWithMargin(R.string.password_successfully_changed, 0.1f)
        (targetFragment as? Callbacks)?.onPasswordChanged(loginModel)
        // Pops the screen 100 ms later through the view's message queue. If the view is already
        // gone, view is null and no pop happens.
        view?.postDelayed(100) {
            findNavController().popBackStack()
        }
    }

    fun showError(message: String) {
        hideKeyboard()
        requireView().findViewById<AppCompatTextView>(R.id.errorTextView).apply {
            text = message
            visible()
        }
    }

    fun clearError() {
        requireView().findViewById<AppCompatTextView>(R.id.errorTextView).apply {
            gone()
            text = ""
        }
        // Reset viewModel state to Idle
        val state = viewModel.state
        // Only an ErrorMessage state is reset. Other states such as Loading are left as they are.
        if (state.value is AuthState.ErrorMessage) {
            state.value = AuthState.Idle
        }
    }

    override fun onDialogCancelled() {
        // Dismissing the SMS dialog returns the view model to Idle so a new attempt can start.
        viewModel.state.value = AuthState.Idle
    }

    /**
     * Implemented by the target fragment to receive the login result after the password is
     * changed.
     */
    interface Callbacks {
        fun onPasswordChanged(loginModel: LoginResultModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) { setDisplayHomeAsUpEnabled(true) }
        view.findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText).apply {
            // The phone field starts with the number from the arguments; the phone mask is
            // attached further down.
            setText(args.phoneNumber)
        }
        view.findViewById<TextInputEditText>(R.id.birthdayInputTextView).apply {
            InputMasks.applyMask(
                this,
                mask = getString(R.string.date_mask),
                rawTextWatcher = PasswordRecoveryTextWatcher(this@PasswordRecoveryFragment)
            )
            setOnFocusChangeListener(BirthdayFocusChangeListener(this@PasswordRecoveryFragment, 0))
        }
        // The same passwordRequirement supplies this mask and the prefix used in onResume.
        val phoneMask = viewModel.passwordRequirement.mask
        view.findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText).apply {
            val phoneMaskListener = InputMasks.applyMask(
                this,
                mask = phoneMask,
                rawTextWatcher = PhoneInputWatcher(this@PasswordRecoveryFragment)
            )
            // Pasted clipboard text goes through the mask listener's onPaste, not straight into
            // the field.
            view.findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText)
                .setOnPasteFromClipboardListener { pastedData ->
                    phoneMaskListener.onPaste(pastedData, view.findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText))
                }
            setOnFocusChangeListener(PhoneFocusChangeListener(this@PasswordRecoveryFragment, 0))
        }
        view.findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText).apply {
            showKeyboard()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The confirm item's enabled state is read from isOkEnabled each time the menu is
        // prepared.
        menu.findItem(R.id.menu_item_confirm).isEnabled = viewModel.isOkEnabled()
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super tears the view down, while the view is still
        // attached.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the confirm tap as handled. Any other item returns false so other
        // handlers can process it.
        return when (item.itemId) {
            R.id.menu_item_confirm -> {
                viewModel.recoverPassword()
                true
            }

            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen event on every resume, including when returning from the SMS dialog or
        // the background.
        viewModel.analyticsEvent.value = AnalyticsEventsFactory.passwordRestoreScreen
        // Pre-fills the phone field with its initial value when it is focused and empty
        if (requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText).hasFocus() &&
            requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText).text.isNullOrEmpty()) {
                requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText).setText(
                   viewModel.passwordRequirement.prefix()
            )
        }
    }

    /**
     * Errors reported by the SMS code dialog are passed on to the view model, which turns them
     * into state.
     */
    override fun onError(e: Throwable) {
        viewModel.onRecoveryError(e)
    }
}
