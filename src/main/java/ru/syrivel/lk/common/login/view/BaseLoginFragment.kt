/*
 * Runs the shared login screen: it wires the phone and password inputs, buttons and keyboard
 * visibility to a LoginViewModel, and turns the view model's LiveData states into progress
 * dialogs, error text, profile selection and child dialogs. Input flows into the view model (the
 * password through a text watcher, the phone on test-account selection or when cleared on pause),
 * and a login attempt is made after the keyboard is hidden. onStart attaches a keyboard layout
 * listener that feeds keyboardVisibilitySubject, whose inverted value shows or hides the recovery
 * buttons, and onStop undoes both. All views are reached through findCachedView, whose cache is
 * emptied in onDestroyView. Subclasses supply the view model and onLoginScreenReady, which runs
 * after the success analytics are sent.
 */
package ru.syrivel.lk.common.login.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.subjects.PublishSubject
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.colorOf
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.accounts.view.TestAccountsFragment
import ru.syrivel.lk.auth.common.view.AuthProfileSelectorView
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment
import ru.syrivel.lk.auth.password.recovery.view.PasswordRrecoveryFragmentArguments
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeArguments
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText
import unnamed.TestAccount
import unnamed.LoginViewModel
import unnamed.KeyboardVisibilityListener
import unnamed.UiState4
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import unnamed.PasswordEditorActionListener
import unnamed.PasswordFieldTouchListener
import unnamed.PhoneEditorActionListener
import unnamed.PhoneInputTouchListener
import unnamed.InputMasks
import unnamed.ProfileErrorState
import unnamed.ScreenEvent2
import unnamed.IdentityAttribute
import unnamed.attachLayoutListener
import unnamed.doOnBackStackChanged
import unnamed.applyXiaomiInsets
import unnamed.clearError
import unnamed.dpToPx
import unnamed.hideKeyboard
import unnamed.hideProgressDialog
import unnamed.isVisible
import unnamed.CommonHelper.Companion.resetError
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisibleIf
import unnamed.setVisible
import unnamed.showProgressDialog

/**
 * The overrides below are how the info dialog, the test-account list, the password recovery screen
 * and the temporary-password dialog report back to this fragment.
 */
abstract class BaseLoginFragment : BaseFragment(),
                                   InfoDialogFragment.InfoDialogListener,
                                   TestAccountsFragment.AccountSelectListener,
                                   PasswordRecoveryFragment.Callbacks,
                                   TempPasswordChangeDialogFragment.PasswordChangeListener {

    /**
     * Holds the keyboard subscription made in onStart; onStop disposes it and sets it to null, so
     * each start gets exactly one live subscription.
     */
    var disposable: LambdaObserver<*>? = null
    /**
     * onDestroyView removes it from the phone field and sets it to null, but only if it is set and
     * the view still exists.
     */
    var phoneTextWatcher: InputMasks? = null
    /**
     * Kept so onStop can remove the same listener from the view tree observer; otherwise the view
     * would keep calling it after stop.
     */
    var keyboardLayoutListener: KeyboardVisibilityListener? = null
    /**
     * Maps view ids to views found in the current view hierarchy. It is filled lazily by
     * findCachedView and must be cleared when the view is destroyed, or a recreated view would
     * resolve to the old views.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * A PublishSubject replays nothing, so the onStart subscription only sees keyboard changes
     * reported after it subscribes.
     */
    val keyboardVisibilitySubject: PublishSubject<Boolean> = PublishSubject.create()
    abstract val viewModel: LoginViewModel

    companion object {
        /**
         * Used as the resultCode of the keys-lost info dialog and matched in onPositiveClick and
         * onDismissed to trigger a new login attempt.
         */
        private const val LOGIN_KEYS_LOST_CODE = 130219
    }

    /**
     * Passes the result of the temporary password change back to the view model, which continues
     * the login with it.
     */
    override fun onPasswordChanged(loginModel: LoginResultModel) {
        viewModel.handleEvent(loginModel)
    }

    /**
     * A successful password recovery is reported the same way as a completed login: analytics,
     * then onLoginScreenReady.
     */
    override fun onSuccess() {
        sendScreenAnalytics()
    }

    fun prefillPhoneIfEmpty(
    ) {
        // Empty or null text is replaced by the formatter's prefix, so the user starts typing
        // after it; existing input is never overwritten.
        if ((findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).text.isNullOrEmpty()) {
            (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).setText(viewModel.phoneFormatter.prefix())
        }
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            // Each keyboard report is pushed to the subject. When the keyboard appears, the error
            // is hidden and the focused input is scrolled into view.
            keyboardLayoutListener = it.attachLayoutListener { isKeyboardVisible ->
                keyboardVisibilitySubject.onNext(isKeyboardVisible)
                if (isKeyboardVisible) {
                    hideError()
                    // If the phone field does not have focus, the password layout is chosen, even
                    // when neither field is focused.
                    val focusedView = if ((findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).hasFocus()) {
                        findCachedView(R.id.phoneInputLayout) as TextInputLayout
                    } else {
                        findCachedView(R.id.passwordInputLayout) as TextInputLayout
                    }
                    // Scroll so that the focused input stays visible above the keyboard
                    val focusedViewScrollPadding = -focusedView.dpToPx(4)
                    val focusedViewScrollPosition = focusedView.top
                    (findCachedView(R.id.scrollView) as NestedScrollView).smoothScrollTo(0, focusedViewScrollPosition + focusedViewScrollPadding)
                }
            }
            // The value is inverted, so a shown keyboard (true) hides the recovery buttons and a
            // hidden keyboard (false) shows them again.
            disposable = keyboardVisibilitySubject
                .hide()
                .map { isKeyboardVisible -> !isKeyboardVisible }
                .subscribe { setRecoverButtonsVisibility(it) } as LambdaObserver<*>
        }
    }

    /**
     * Closing the keys-lost dialog retries the login just like its positive button does; any other
     * id is ignored.
     */
    override fun onDismissed(id: Int) {
        if (id == LOGIN_KEYS_LOST_CODE) {
            viewModel.attemptLogin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyXiaomiInsets {
            findCachedView(R.id.logoImageView) as AppCompatImageView
        }

        (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).setOnTouchListener(PhoneInputTouchListener(this))
        (findCachedView(R.id.passwordInputEditText) as TextInputEditText).setOnTouchListener(PasswordFieldTouchListener(this))

        (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).setOnEditorActionListener(PasswordEditorActionListener(this))
        (findCachedView(R.id.passwordInputEditText) as TextInputEditText).setOnEditorActionListener(PhoneEditorActionListener(this))

        (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).onFocusChangeListener = PhoneInputFocusListener(this)
        // Every edit of the password is copied into viewModel.passwordField. No watcher is added
        // to the phone field here.
        addTextWatcher(findCachedView(R.id.passwordInputEditText) as TextInputEditText) { password -> viewModel.passwordField.set(password) }
        (findCachedView(R.id.debugScreenButtonView) as FloatingActionButton).setColorFilter(colorOf(R.color.white, this))
        (findCachedView(R.id.testAccountsButtonView) as FloatingActionButton).setColorFilter(colorOf(R.color.white, this))

        (findCachedView(R.id.debugScreenButtonView) as FloatingActionButton).setVisibleIf(false)
        (findCachedView(R.id.testAccountsButtonView) as FloatingActionButton).setVisibleIf(false)

        (findCachedView(R.id.loginButtonView) as AppCompatButton).setOnClick(::attemptToLogin)
        (findCachedView(R.id.recoverPasswordButtonView) as AppCompatButton).setOnClick(::navigateToPasswordRecovery)
        (findCachedView(R.id.showRegistrationRulesButtonView) as AppCompatButton).setOnClick(::navigateToRegistration)

        // A test account picked through onAccountSelected ends up here. The password is cleared,
        // and the formatted phone goes into both the field and loginField, so the view model has
        // it without waiting for input events.
        viewModel.unlockDebugScreensEvents.observe(viewLifecycleOwner) {
            if (it != null) {
                (findCachedView(R.id.passwordInputEditText) as TextInputEditText).setText(null)
                val phone = viewModel.phoneFormatter.format(it.phone)
                (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).setText(phone)
                viewModel.loginField.set(phone)
            }
        }

        // The order matters: the progress dialog is hidden for every state but Processing, and the
        // error for every state but ErrorMessage. Idle therefore clears both, and a new
        // ErrorMessage replaces the text without first hiding it.
        viewModel.profileState.liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Any value that is not a ProfileErrorState makes this cast throw.
                val state = it as ProfileErrorState
                if (state !is ProfileErrorState.Processing) {
                    hideProgressDialog()
                }
                if (state !is ProfileErrorState.ErrorMessage) {
                    hideError()
                }

                when (state) {
                    is ProfileErrorState.Processing -> showProgressDialog(getString(R.string.login_authorization_progress_title), false)
                    is ProfileErrorState.Completed -> sendScreenAnalytics()
                    is ProfileErrorState.ErrorMessage -> showError(state.errorMessage)
                    is ProfileErrorState.AccessTokenError -> {
                        val manager = childFragmentManager
                        val arguments = TempPasswordChangeArguments(state.accessToken)
                        // An existing dialog found by tag is reused; otherwise a new one is
                        // created by reflection, which needs a no-argument constructor.
                        val dialog = manager.findFragmentByTag("TempPasswordChangeDialogFragment_TAG")
                            ?: TempPasswordChangeDialogFragment::class.java.newInstance()
                        // The isAdded check stops repeated AccessTokenError emissions from adding
                        // a second copy; the access token reaches the dialog through its arguments
                        // bundle.
                        if (dialog is DialogFragment && !dialog.isAdded) {
                            dialog.arguments = bundleOf("TempPasswordChangeDialogFragment_ARG_KEY" to arguments)
                            manager.beginTransaction().add(dialog, "TempPasswordChangeDialogFragment_TAG").commit()
                        }
                    }
                    is ProfileErrorState.NeedSpecifyEhr -> {
                        (findCachedView(R.id.loginProfileSelection) as AuthProfileSelectorView).setVisible()
                        (findCachedView(R.id.loginProfileSelection) as AuthProfileSelectorView).showProfiles(state.message, viewModel.ehrId, state.profileList) { ehrId ->
                            viewModel.ehrId = ehrId
                        }
                    }
                    is ProfileErrorState.ErrorUserNotFound -> {
                        (findCachedView(R.id.loginProfileSelection) as AuthProfileSelectorView).setGone()
                        (findCachedView(R.id.loginProfileSelection) as AuthProfileSelectorView).clearProfiles()
                        // Once the user is not found, the profile selector is hidden and emptied
                        // and the chosen ehrId is dropped, so the next attempt is not tied to a
                        // stale profile.
                        viewModel.ehrId = null
                        showError(state.errorMessage)
                    }
                    else -> Unit
                }
            }
        }

        viewModel.registrationSubject.liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only the Empty state shows the keys-lost dialog. It uses the same find-or-create
                // and isAdded pattern as the temporary-password dialog, so it is shown at most
                // once at a time.
                if (it is UiState4.Empty) {
                    val positiveButton = getString(R.string.ok)
                    val title = getString(R.string.login_keys_lost_title)
                    val message = getString(R.string.login_keys_lost_message)
                    // The request code ties the dialog's answer to the retry in
                    // onPositiveClick and onDismissed.
                    val arguments = InfoDialogArguments(
                        title = title,
                        message = message,
                        content = null,
                        positiveButtonText = positiveButton,
                        negativeButtonText = null,
                        resultCode = LOGIN_KEYS_LOST_CODE
                    )
                    val manager = childFragmentManager
                    val dialog = manager.findFragmentByTag("InfoDialogFragment_TAG")
                        ?: InfoDialogFragment::class.java.newInstance()
                    if (dialog is DialogFragment && !dialog.isAdded) {
                        dialog.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to arguments)
                        manager.beginTransaction().add(dialog, "InfoDialogFragment_TAG").commit()
                    }
                }
            }
        }
        viewModel.decisionEvents.liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Refresh hides the registration rules button and Dismiss shows it; any other
                // event leaves it unchanged.
                if (it == ScreenEvent2.Refresh) {
                    (findCachedView(R.id.showRegistrationRulesButtonView) as AppCompatButton).setGone()
                } else if (it == ScreenEvent2.Dismiss) {
                    (findCachedView(R.id.showRegistrationRulesButtonView) as AppCompatButton).setVisible()
                }
            }
        }
    }

    fun hideKeyboard(isDelayRequired: Boolean) {
        val delay: Long

        if (isDelayRequired) {
            // With the delay, the fields are hidden 50 ms later; without it, the work is still
            // posted and runs on a later loop pass.
            delay = 50L
        } else {
            delay = 0L
        }

        // The null checks matter when this runs after onDestroyView. The view is gone and the
        // cache is cleared by then, so findCachedView returns null and nothing is touched.
        Handler().postDelayed({
            if (findCachedView(R.id.phoneInputEditText) != null && findCachedView(R.id.passwordInputEditText) != null) {
                (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).hideKeyboard()
                (findCachedView(R.id.passwordInputEditText) as TextInputEditText).hideKeyboard()
            }
        }, delay)
    }

    /**
     * Implemented by subclasses and called at the end of sendScreenAnalytics, once authorization
     * has succeeded.
     */
    abstract fun onLoginScreenReady(
    )

    override fun onResume() {
        super.onResume()
        // The keys are checked on every resume: they are read on io and the result is delivered on
        // ui. Only a keys-lost result (Empty) reaches the keys-lost state, and errors are dropped.
        // Each subscription lives until the view model is cleared.
        val model = viewModel
        val interactor = model.valueWrapper
        val schedulers = model.sessionHolder
        val observer = interactor.getValue()
            .map { it == UiState4.Empty }
            .observeOn(schedulers.appointmentSource)
            .subscribeOn(schedulers.referralSource)
            .filter { it }
            .subscribe({ model.registrationSubject.value = UiState4.Empty }, { })
        model.untilCleared(observer)
        // The prefix is filled in again only when the phone field has focus on resume.
        if ((findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).hasFocus()) {
            prefillPhoneIfEmpty()
        }
    }

    fun sendScreenAnalytics(
    ) {
        // The success event is set on viewModel.errorMapper, then an authorization status of true
        // is reported. This runs on the Completed state and on recovery success.
        val analyticsEvent = AnalyticsEventsFactory.authorizeSuccess
        val analytics = viewModel.errorMapper
        analytics.setListener(analyticsEvent)
        analytics.subscribe(IdentityAttribute.AuthorizationStatusAttribute(true))

        onLoginScreenReady()
    }

    override fun onPause() {
        if (view != null) {
            // If the field holds no more than the prefix, both the field and loginField are
            // cleared. For example, with a 2-character prefix, a 2-character field is emptied and
            // a 3-character one is kept.
            val phoneLength = (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).text?.toString().orEmpty().length
            val defaultPhoneLength = viewModel.phoneFormatter.prefix().length
            if (phoneLength <= defaultPhoneLength) {
                (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).setText("")
                viewModel.loginField.set("")
            }
        }
        super.onPause()
    }

    /**
     * The keyboard is hidden after 50 ms and the error is handed to the view model, whose
     * resulting state then drives the UI through the profileState observer.
     */
    override fun onError(error: Throwable) {
        hideKeyboard(true)
        viewModel.onLoginError(error)
    }

    override fun onCancel() {
        hideKeyboard(true)
        // Going back to Idle makes the state observer hide both the progress and any error.
        viewModel.profileState.value = ProfileErrorState.Idle
    }

    /**
     * postValue delivers the account on the main thread, so the observer set in onViewCreated
     * fills the fields.
     */
    override fun onAccountSelected(event: TestAccount) {
        viewModel.unlockDebugScreensEvents.postValue(event)
    }

    /**
     * The keys-lost dialog has no negative button, so there is nothing to handle here.
     */
    override fun onNegativeClick(id: Int) {}

    /*
    * The registration button is toggled together with the other buttons
    * only in the Dismiss state, otherwise it is left as it is.
    * */
    fun setRecoverButtonsVisibility(
        isVisible: Boolean
    ) {
        (findCachedView(R.id.recoverPasswordButtonView) as AppCompatButton).setVisibleIf(isVisible)
        // This reads decisionSubject's current value directly, unlike the decisionEvents observer
        // above.
        if (viewModel.decisionSubject.value == ScreenEvent2.Dismiss) {
            (findCachedView(R.id.showRegistrationRulesButtonView) as AppCompatButton).setVisibleIf(isVisible)
        }
        (findCachedView(R.id.logoTextImageView) as AppCompatImageView).setVisibleIf(isVisible)
        // The login button is removed only while the keyboard is shown and the profile selector is
        // visible; in every other case it is made visible.
        if (!isVisible && (findCachedView(R.id.loginProfileSelection) as AuthProfileSelectorView).isVisible()) {
            (findCachedView(R.id.loginButtonView) as AppCompatButton).setGone()
        } else {
            (findCachedView(R.id.loginButtonView) as AppCompatButton).setVisible()
        }
    }

    override fun onStop(
    ) {
        super.onStop()
        // Cleanup runs only when a view exists, matching onStart, which attaches the listener and
        // subscription only in that case.
        view?.let { itView ->
            keyboardLayoutListener?.let {
                itView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            keyboardLayoutListener = null
            disposable?.let {
                it.dispose()
            }
            disposable = null
        }
    }

    /**
     * Only the keys-lost code retries the login; other dialog results are ignored.
     */
    override fun onPositiveClick(action: Int) {
        // let login again
        if (action == LOGIN_KEYS_LOST_CODE) viewModel.attemptLogin()
    }

    fun findCachedView(id: Int): View? {
        // A hit is returned directly. On a miss the root view is searched, and only found views
        // are cached, so a missing id is looked up again next time.
        var view = viewCache[id]
        if (view == null) {
            // Returns null when no view exists. Callers cast the result with as to a non-null
            // type, so calling them without a view throws.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun showError(
        errorMessage: String
    ) {
        // The keyboard is hidden without delay before the message is shown.
        hideKeyboard(false)

        (findCachedView(R.id.errorTextView) as AppCompatTextView).setVisible()
        (findCachedView(R.id.errorTextView) as AppCompatTextView).text = errorMessage
        // Both input layouts are passed to resetError, so the shared message appears on its own
        // rather than as field errors.
        resetError(findCachedView(R.id.phoneInputLayout) as TextInputLayout)
        resetError(findCachedView(R.id.passwordInputLayout) as TextInputLayout)
    }

    fun hideError() {
        // The view work is skipped when no message is shown, so calling this repeatedly is cheap.
        if (!(findCachedView(R.id.errorTextView) as AppCompatTextView).text.isBlank()) {
            (findCachedView(R.id.errorTextView) as AppCompatTextView).setGone()
            (findCachedView(R.id.errorTextView) as AppCompatTextView).text = ""
            clearError(findCachedView(R.id.phoneInputLayout) as TextInputLayout)
            clearError(findCachedView(R.id.passwordInputLayout) as TextInputLayout)
        }
        // Setting Idle makes the state observer call hideError again, but by then the text is
        // blank and the state is no longer ErrorMessage, so the loop stops there.
        if (viewModel.profileState.value is ProfileErrorState.ErrorMessage) {
            viewModel.profileState.value = ProfileErrorState.Idle
        }
    }

    override fun onDestroyView() {
        // The delay is zero, but the hide is still posted, so it runs after the view is gone and
        // is skipped by its null checks.
        hideKeyboard(false)
        if (view != null && phoneTextWatcher != null) {
            (findCachedView(R.id.phoneInputEditText) as PhonePasteFromClipboardInputEditText).removeTextChangedListener(phoneTextWatcher)
            phoneTextWatcher = null
        }
        super.onDestroyView()
        // The cache is cleared after super.onDestroyView, so the next view starts with a fresh
        // lookup.
        clearViewCache()
    }

    fun attemptToLogin() {
        hideKeyboard(false)
        // The login starts 50 ms after the keyboard is hidden, and is posted on the view, so the
        // fragment must have a view when this is called.
        requireView().postDelayed({
            viewModel.attemptLogin()
        }, 50L)
    }

    private fun navigateToPasswordRecovery() {
        // The back stack listener is registered before navigating. Once the recovery fragment
        // appears, it gets this fragment as its target with request code 0.
        doOnBackStackChanged {
            val recoveryTargetFragment = fragmentManager?.fragments?.firstOrNull { it is PasswordRecoveryFragment }
            if (recoveryTargetFragment != null) {
                recoveryTargetFragment.setTargetFragment(this@BaseLoginFragment, 0)
            }
        }

        // The current loginField value is passed on, so the recovery screen can start with the
        // phone already entered.
        val arguments = PasswordRrecoveryFragmentArguments(viewModel.loginField.value)
        findNavController().navigate(
            R.id.action_login_guest_to_password_recovery,
            bundleOf("PasswordRecoveryFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }

    private fun navigateToRegistration() {
        // Registration opens without arguments; no phone is passed on.
        findNavController().navigate(R.id.action_login_guest_to_registration_type, null, null, null)
    }
}
