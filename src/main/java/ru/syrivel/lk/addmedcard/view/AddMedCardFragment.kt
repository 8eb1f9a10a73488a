package ru.syrivel.lk.addmedcard.view

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_add_med_card.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.arguments.AddMedCardArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AddMedCardData
import unnamed.CheckBoxCheckedObservable
import unnamed.CommonHelpers
import unnamed.DateParser
import unnamed.MainEhrViewModel
import unnamed.MaskedTextWatcher
import unnamed.Outcome
import unnamed.ProgressDialogHelper
import unnamed.CommonHelper.Companion.clearError
import unnamed.createBundle
import unnamed.getStringRes
import unnamed.openCustomTabs
import unnamed.openUrl
import unnamed.CommonHelper.Companion.resetError
import unnamed.ViewUtils2.setOnClick
import unnamed.showError

class AddMedCardFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    private val layoutId: Int = R.layout.fragment_add_med_card
    lateinit var viewModel: MainEhrViewModel

    override val LayoutId: Int
        get() = this.layoutId

    // Lifecycle methods
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(toolbar) {
            this.setHomeAsUp(true)
        }

        viewModel.instructions.observe(viewLifecycleOwner) {
            // Null values are skipped in all three observers.
            if (it == null) return@observe
            // Every outcome except Cancelled closes the progress dialog first, so a Cancelled
            // outcome opens it and the next outcome replaces it.
            if (it != Outcome.Cancelled) ProgressDialogHelper.hideProgressDialog(this)
            when (it) {
                Outcome.Cancelled -> ProgressDialogHelper.showProgressDialogByResId(R.string.please_wait, this, false)
                Outcome.Completed -> {
                }
                is Outcome.Pending -> CommonHelpers.showDefaultCloseDialog(this, 0, null, "", getString(R.string.ok))
            }
        }

        viewModel.cachedInstructions.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val arg = AddMedCardArguments(
                it.name,
                it.id,
                it.phone,
                it.email,
                it.title,
                it.buttonText,
                it.emptyText,
                it.date
            )
            val bundle = createBundle(Pair("AddMedCardInstructionFragment_ARG_KEY", arg))
            findNavController().navigate(R.id.action_add_med_card_registration_to_instruction, bundle)
        }

        viewModel.emailState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            emailInputEditText.setText(it)
        }
    }

    override fun onPositiveClick(requestCode: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMedCardButtonView.setOnClick(::onAddCardButtonClick)
        // Each field sends its text to the view model on every change, so a submit reads current
        // values. Typing also clears any error that the last submit put on that field.
        nameInputEditText.addTextWatcher { viewModel.title.relay.accept(it); nameInputLayout.clearError() }
        surnameInputEditText.addTextWatcher { viewModel.buttonText.relay.accept(it); surnameInputLayout.clearError() }
        patronymicNameInputEditText.addTextWatcher { viewModel.emptyText.relay.accept(it); patronymicNameInputLayout.clearError() }
        // The patronymic checkbox state is stored through isEmpty, and the subscription is tied to
        // the child lifecycle.
        CheckBoxCheckedObservable(patronymicNameCheckBox).subscribe { viewModel.isEmpty(it) }.addToChildLifecycle()
        emailInputEditText.addTextWatcher { viewModel.description.relay.accept(it); emailInputLayout.clearError() }
        // Only masked birth-date text reaches updateSubtitle, and it is later read back as
        // subtitle.value.
        MaskedTextWatcher.installOn(birthDateInputEditText, birthDateInputEditText.getStringRes(R.string.date_mask)) {
            viewModel.updateSubtitle(it)
            birthDateInputLayout.clearError()
        }
        // The agreement state is stored through isLoading. The privacy-policy event is tracked
        // only when the box is checked, not when it is cleared.
        addCardAgreementView.setup(::onAgreementUrlClick, ::onAgreementConsentLinkClick) {
            addCardAgreementView.textView.error = null
            viewModel.isLoading(it)
            if (it) {
                viewModel.eventTracker.track(AnalyticsEventsFactory.AcceptPrivacyPolicy)
            }
        }
    }

    override fun onNegativeClick(requestCode: Int) {}
    override fun onDismissed(requestCode: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onAddCardButtonClick() {
        with(viewModel) {
            val name = title.value
            val surname = buttonText.value
            val email = description.value
            val birthDate = subtitle.value
            val isAgreementViewChecked = isLoading.value
            val patronymicName = emptyText.value
            val isPatronymicNameCheckBoxChecked = isEmpty.value
            val isTextLengthCorrect = name.isNotBlank()
            val isSurnameLengthCorrect = surname.isNotBlank()
            // An email must be non-blank and also match the platform's EMAIL_ADDRESS pattern.
            val isEmailInputCorrect = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            // The birth date is checked against dateFormatter.DATE_FORMAT, while saving parses it
            // again with dateFormatResolver.
            val isBirthDateValid = DateParser.isDateValid(dateFormatter.DATE_FORMAT, birthDate)
            // A blank patronymic is accepted only when its checkbox is ticked.
            val isPatronymicNameCorrect = isPatronymicNameCheckBoxChecked || patronymicName.isNotBlank()

            // A submit goes ahead only when every check passes, including the agreement checkbox.
            if (isTextLengthCorrect && isSurnameLengthCorrect && isPatronymicNameCorrect && isEmailInputCorrect && isBirthDateValid && isAgreementViewChecked) {
                hideKeyboard()
                // If there is no main EHR, or the birth date fails to parse here, nothing is saved
                // and no field error is shown.
                getMainEhrUseCase.getEhr()?.let { mainEhr ->
                    val date = dateFormatResolver.parseDate(subtitle.value)
                    date?.let {
                        saveRequest(
                            AddMedCardData(
                                mainEhr.ehrName,
                                mainEhr.ehrId,
                                mainEhr.phone,
                                description.value,
                                title.value,
                                buttonText.value,
                                emptyText.value,
                                date
                            )
                        )
                    }
                }
            } else {
                // All failing fields are marked at once, not just the first one.
                if (!isTextLengthCorrect) nameInputLayout.resetError()
                if (!isSurnameLengthCorrect) surnameInputLayout.resetError()
                if (!isPatronymicNameCorrect) patronymicNameInputLayout.resetError()
                if (!isEmailInputCorrect) emailInputLayout.resetError()
                if (!isBirthDateValid) birthDateInputLayout.resetError()
                // The agreement error is set with an empty message.
                if (isAgreementViewChecked.not()) addCardAgreementView.textView.showError("")
            }
        }
    }
//    AgreementView callbacks
    private fun onAgreementUrlClick(url: String) {
        // The custom tab shows the page title and uses the primary colour for its toolbar.
        requireContext().openCustomTabs(url) {
            intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE)
            setToolbarColor(this@AddMedCardFragment.getColor(R.color.primary))
        }
        viewModel.eventTracker.track(AnalyticsEventsFactory.OpenPrivacyPolicy)
    }

    private fun onAgreementConsentLinkClick(url: String) {
        this@AddMedCardFragment.requireContext().openUrl(url)
    }
}
