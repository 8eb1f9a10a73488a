package ru.syrivel.lk.common.registration

import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.getColor
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.agreement.AgreementView
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText
import unnamed.CheckBoxCheckedObservable
import unnamed.InputMasks
import unnamed.RegistrationViewModel2
import unnamed.SimpleTextWatcher
import unnamed.ValueFunction
import unnamed.RegistrationValidationResult
import unnamed.clearError
import unnamed.openCustomTabs
import unnamed.openUrl
import unnamed.CommonHelper.Companion.resetError

/**
 * Base for registration screens: subclasses provide viewModel and agreementView, then call the
 * setup methods they need once the fragment's view exists, because every method dereferences view
 * with !! and throws if it is null.
 */
abstract class BaseRegistrationFragment : BaseFragment() {

    /**
     * Shared form state: each text watcher and checkbox callback below writes its field into this
     * model, and its analytics tracker receives the policy events.
     */
    abstract val viewModel: RegistrationViewModel2

    abstract val agreementView: AgreementView

    /**
     * Connects the agreement widget's three callbacks: policy links, consent links and the
     * checkbox, each routed to a method of this class.
     */
    fun setupAgreementView() {
        agreementView.apply {
            setup(
                onUrlClick = object : ValueFunction<String, Unit> { override fun invoke(p1: String) = onAgreementUrlClick(p1) },
                onConsentClick = object : ValueFunction<String, Unit> { override fun invoke(p1: String) = onAgreementConsentLinkClick(p1) },
                onCheckedChange = object : ValueFunction<Boolean, Unit> {
                    override fun invoke(p1: Boolean) {
                        val isChecked = p1
                        // Clears any error set by showValidationErrors as soon as the user toggles
                        // the box.
                        agreementView.agreementTextView.error = null
                        viewModel.agreementChecked.set(isChecked)
                        // Only ticking the box is tracked; unticking updates the model but sends
                        // no event.
                        if (isChecked) viewModel.analytics.track(AnalyticsEventsFactory.acceptPrivacyPolicy)
                    }
                }
            )
        }
    }

    /**
     * Policy links open in a custom tab with a visible title and the app's primary color as the
     * toolbar color; the open is tracked after the tab is requested.
     */
    private fun onAgreementUrlClick(url: String) {
        requireContext().openCustomTabs(url) {
            setShowTitle(true)
            setToolbarColor(this@BaseRegistrationFragment.getColor(R.color.primary))
        }
        viewModel.analytics.track(AnalyticsEventsFactory.openPrivacyPolicy)
    }

    /**
     * Consent links go through openUrl and, unlike policy links, are not tracked.
     */
    private fun onAgreementConsentLinkClick(url: String) {
        requireContext().openUrl(url)
    }

    /**
     * Applies the phone mask from viewModel.phoneInput and mirrors the field's text into
     * viewModel.phoneNumber on every change.
     */
    fun setupPhoneLayout() {
        val phoneEditText: PhonePasteFromClipboardInputEditText = view!!.findViewById(R.id.phoneInputEditText)
        // The returned masker is kept so the paste listener below can hand clipboard text to the
        // same mask.
        val masker = InputMasks.applyMask(
            editText = phoneEditText,
            mask = viewModel.phoneInput.mask,
            rawTextWatcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // The view is looked up again on each change instead of capturing
                    // phoneEditText, so the current view hierarchy is always used.
                    val editText: PhonePasteFromClipboardInputEditText = view!!.findViewById(R.id.phoneInputEditText)
                    val length = editable.length
                    val phonePrefix = viewModel.phoneInput.prefix()
                    // Restore the country prefix once the input has been erased down to it
                    if (length < 4) {
                        editText.setText(phonePrefix)
                    }
                    // Runs after the prefix restore above, so the model receives the text the
                    // watcher was called with.
                    viewModel.phoneNumber.set(editable.toString())
                    val phoneLayout: TextInputLayout = view!!.findViewById(R.id.phoneInputLayout)
                    clearError(phoneLayout)
                }
            }
        )
        // Pasted text goes to masker.onPaste together with the field.
        phoneEditText.setOnPasteFromClipboardListener {
            val editText: PhonePasteFromClipboardInputEditText = view!!.findViewById(R.id.phoneInputEditText)
            masker.onPaste(it, editText)
        }
    }

    /**
     * Copies each email edit into viewModel.emailInput and clears the layout's error; the name,
     * surname and patronymic setups below follow the same pattern with their own fields.
     */
    fun setupEmailNameInput() {
        var emailEditText: TextInputEditText = view!!.findViewById(R.id.emailInputEditText)
        addTextWatcher(emailEditText) { userName ->
            viewModel.emailInput.set(userName)
            val emailLayout: TextInputLayout = view!!.findViewById(R.id.emailInputLayout)
            clearError(emailLayout)
        }
    }

    fun setupSurnameInput() {
        val surnameEditText: TextInputEditText = view!!.findViewById(R.id.surnameInputEditText)
        addTextWatcher(surnameEditText) { userName ->
            viewModel.surnameInput.set(userName)
            val surnameLayout: TextInputLayout = view!!.findViewById(R.id.surnameInputLayout)
            clearError(surnameLayout)
        }
    }

    fun setupNameInput() {
        val nameEditText: TextInputEditText = view!!.findViewById(R.id.nameInputEditText)
        addTextWatcher(nameEditText) { userName ->
            viewModel.nameInput.set(userName)
            val nameLayout: TextInputLayout = view!!.findViewById(R.id.nameInputLayout)
            clearError(nameLayout)
        }
    }

    fun setupPatronymicCheckBox() {
        val patronymicNameCheckBox: AppCompatCheckBox = view!!.findViewById(R.id.patronymicNameCheckBox)
        // Each checked-state change of the box is passed to updatePatronymicLayout; the
        // subscription is handed to addLifecycleListener.
        addLifecycleListener(CheckBoxCheckedObservable(patronymicNameCheckBox).subscribe(this::updatePatronymicLayout))
    }

    /**
     * When checked, the patronymic layout is passed to resetError and hidden; when unchecked it is
     * shown again.
     */
    fun updatePatronymicLayout(isChecked: Boolean) {
        // A ticked box means "no patronymic": the validation reads it from checkedHolder.
        viewModel.checkedHolder.set(isChecked)
        val patronymicLayout: TextInputLayout = view!!.findViewById(R.id.patronymicNameInputLayout)
        patronymicLayout.apply {
            if (isChecked) {
                resetError(this)
                visibility = View.GONE
            } else visibility = View.VISIBLE
        }
    }

    fun setupPatronymicNameInput() {
        val patronymicEditText: TextInputEditText = view!!.findViewById(R.id.patronymicNameInputEditText)
        addTextWatcher(patronymicEditText) { userName ->
            viewModel.patronymicInput.set(userName)
            val patronymicLayout: TextInputLayout = view!!.findViewById(R.id.patronymicNameInputLayout)
            clearError(patronymicLayout)
        }
    }

    /**
     * Handles only failed checks: each false flag passes its layout to resetError, and fields that
     * passed are left untouched, so their error state stays until their text watchers clear it.
     */
    fun showValidationErrors(result: RegistrationValidationResult) {
        if (!result.isUserNameValid) {
            val nameLayout: TextInputLayout = view!!.findViewById(R.id.nameInputLayout)
            resetError(nameLayout)
        }
        if (!result.isUserSurnameValid) {
            val surnameLayout: TextInputLayout = view!!.findViewById(R.id.surnameInputLayout)
            resetError(surnameLayout)
        }
        if (!result.isUserPatronymicValid) {
            val patronymicLayout: TextInputLayout = view!!.findViewById(R.id.patronymicNameInputLayout)
            resetError(patronymicLayout)
        }
        if (!result.isUserPhoneValid) {
            val phoneLayout: TextInputLayout = view!!.findViewById(R.id.phoneInputLayout)
            resetError(phoneLayout)
        }
        if (!result.isUserEmailValid) {
            val emailLayout: TextInputLayout = view!!.findViewById(R.id.emailInputLayout)
            resetError(emailLayout)
        }
        if (!result.isUserBirthDateValid) {
            // birthDateInputLayout is never wired by this class, yet this lookup requires it to
            // exist in every subclass layout, otherwise the assignment to a non-null type throws.
            val birthdateLayout: TextInputLayout = view!!.findViewById(R.id.birthDateInputLayout)
            resetError(birthdateLayout)
        }
        // An unaccepted policy marks the agreement text view itself, which the checkbox callback
        // in setupAgreementView clears again.
        if (!result.hasUserAcceptedPolicy) {
            agreementView.agreementTextView.apply {
                val policyErrorText = ""
                // A blank error text still has to mark the view as erroneous
                if (policyErrorText.isNotBlank()) {
                    error = policyErrorText
                } else error = " "
            }
        }
    }

}
