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
import unnamed.ValidationResult
import unnamed.CommonHelper.Companion.clearError
import unnamed.openCustomTabs
import unnamed.openUrl
import unnamed.CommonHelper.Companion.resetError

/**
 * Shared wiring for the registration form fields. Subclasses provide the view model and agreement
 * view. Every setup method reads view!!, so it throws unless called while the fragment's view
 * exists.
 */
abstract class BaseRegistrationFragment : BaseFragment() {

    abstract val viewModel: RegistrationViewModel2

    abstract val agreementView: AgreementView

    fun setupAgreementView() {
        agreementView.apply {
            setup(
                openPrivacyPolicy = this@BaseRegistrationFragment::onAgreementUrlClick,
                openTermsAndConditions = this@BaseRegistrationFragment::onAgreementConsentLinkClick,
                onAgreementChecked = { isChecked ->
                    agreementView.textView.error = null
                    viewModel.agreementChecked.update(isChecked)
                    if (isChecked) viewModel.analytics.logEvent(AnalyticsEventsFactory.acceptPrivacyPolicy)
                }
            )
        }
    }

    private fun onAgreementUrlClick(url: String) {
        requireContext().openCustomTabs(url) {
            setShowTitle(true)
            setToolbarColor(this@BaseRegistrationFragment.getColor(R.color.primary))
        }
        // Logged after the custom tab is launched. The terms link below is opened with openUrl and
        // sends no analytics event.
        viewModel.analytics.logEvent(AnalyticsEventsFactory.openPrivacyPolicy)
    }

    private fun onAgreementConsentLinkClick(url: String) {
        requireContext().openUrl(url)
    }

    fun setupPhoneLayout() {
        val phoneEditText: PhonePasteFromClipboardInputEditText = view!!.findViewById(R.id.phoneInputEditText)
        val masker = InputMasks.addPhoneMask(
            editText = phoneEditText,
            observer = viewModel.phoneInput.consumer,
            watcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // The views are looked up again on each change instead of being captured, so a
                    // destroyed view makes view!! throw here.
                    val editText: PhonePasteFromClipboardInputEditText = view!!.findViewById(R.id.phoneInputEditText)
                    val length = editable.length
                    val phonePrefix = viewModel.phoneInput.prefix
                    // Restore the country prefix once the input has been erased down to it
                    if (length < 4) {
                        // setText starts the watchers again, so this callback also runs for the
                        // restored prefix.
                        editText.setText(phonePrefix)
                    }
                    // The full masked text, including the prefix, goes to the view model.
                    viewModel.phoneNumber.update(editable.toString())
                    val phoneLayout: TextInputLayout = view!!.findViewById(R.id.phoneInputLayout)
                    phoneLayout.clearError()
                }
            }
        )
        // Pasted text goes to the same masker as typed input instead of straight into the field.
        phoneEditText.setOnPasteFromClipboardListener {
            val editText: PhonePasteFromClipboardInputEditText = view!!.findViewById(R.id.phoneInputEditText)
            masker.applyPhoneFromClipboard(it, editText)
        }
    }

    fun setupEmailNameInput() {
        var emailEditText: TextInputEditText = view!!.findViewById(R.id.emailInputEditText)
        emailEditText.addTextWatcher { userName ->
            viewModel.emailInput.consumer.accept(userName)
            val emailLayout: TextInputLayout = view!!.findViewById(R.id.emailInputLayout)
            emailLayout.clearError()
        }
    }

    fun setupSurnameInput() {
        val surnameEditText: TextInputEditText = view!!.findViewById(R.id.surnameInputEditText)
        surnameEditText.addTextWatcher { userName ->
            viewModel.surnameInput.consumer.accept(userName)
            val surnameLayout: TextInputLayout = view!!.findViewById(R.id.surnameInputLayout)
            surnameLayout.clearError()
        }
    }

    fun setupNameInput() {
        val nameEditText: TextInputEditText = view!!.findViewById(R.id.nameInputEditText)
        nameEditText.addTextWatcher { userName ->
            viewModel.nameInput.consumer.accept(userName)
            val nameLayout: TextInputLayout = view!!.findViewById(R.id.nameInputLayout)
            nameLayout.clearError()
        }
    }

    fun setupPatronymicCheckBox() {
        val patronymicNameCheckBox: AppCompatCheckBox = view!!.findViewById(R.id.patronymicNameCheckBox)
        // The current checkbox state is passed to updatePatronymicLayout, which shows or hides the
        // patronymic field.
        CheckBoxCheckedObservable(patronymicNameCheckBox).subscribe(this::updatePatronymicLayout).tie()
    }

    private fun updatePatronymicLayout(isChecked: Boolean) {
        val patronymicLayout: TextInputLayout = view!!.findViewById(R.id.patronymicNameInputLayout)
        patronymicLayout.apply {
            if (isChecked) {
                resetError()
                // GONE removes the field from the layout, not just from view. Any text already
                // entered stays in the edit text.
                visibility = View.VISIBLE
            } else visibility = View.GONE
        }
    }

    fun setupPatronymicNameInput() {
        val patronymicEditText: TextInputEditText = view!!.findViewById(R.id.patronymicNameInputEditText)
        patronymicEditText.addTextWatcher { userName ->
            viewModel.patronymicInput.consumer.accept(userName)
            val patronymicLayout: TextInputLayout = view!!.findViewById(R.id.patronymicNameInputLayout)
            patronymicLayout.clearError()
        }
    }

    /**
     * Only invalid fields are touched here. A field marked in an earlier call keeps its error
     * until its text watcher calls clearError on the next edit.
     */
    fun showValidationErrors(result: ValidationResult) {
        if (!result.isUserNameValid) {
            val nameLayout: TextInputLayout = view!!.findViewById(R.id.nameInputLayout)
            nameLayout.resetError()
        }
        if (!result.isUserSurnameValid) {
            val surnameLayout: TextInputLayout = view!!.findViewById(R.id.surnameInputLayout)
            surnameLayout.resetError()
        }
        if (!result.isUserPatronymicValid) {
            val patronymicLayout: TextInputLayout = view!!.findViewById(R.id.patronymicNameInputLayout)
            patronymicLayout.resetError()
        }
        if (!result.isUserPhoneValid) {
            val phoneLayout: TextInputLayout = view!!.findViewById(R.id.phoneInputLayout)
            phoneLayout.resetError()
        }
        if (!result.isUserEmailValid) {
            val emailLayout: TextInputLayout = view!!.findViewById(R.id.emailInputLayout)
            emailLayout.resetError()
        }
        if (!result.isUserBirthDateValid) {
            val birthdateLayout: TextInputLayout = view!!.findViewById(R.id.birthDateInputLayout)
            birthdateLayout.resetError()
        }
        if (!result.hasUserAcceptedPolicy) {
            agreementView.textView.apply {
                val policyErrorText = ""
                // A blank error text still has to mark the view as erroneous
                if (policyErrorText.isNotBlank()) {
                    error = policyErrorText
                } else error = " "
            }
        }
    }

}
