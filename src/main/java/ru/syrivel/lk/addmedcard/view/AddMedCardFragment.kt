/*
 * Collects a person's name, surname, patronymic, email, birth date and an agreement consent, and
 * passes a validated request to MainEhrViewModel. onViewCreated wires each input so every change
 * is pushed into a view model relay. onActivityCreated observes view model streams: instruction
 * state drives a progress or info dialog, cached instructions navigate to the instruction screen,
 * and email state fills the email field. On button click, the relay values are read back,
 * validated, and either sent through saveRequest or shown as field errors.
 */
package ru.syrivel.lk.addmedcard.view

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar
import com.jakewharton.rxbinding3.widget.checkedChanges
import kotlinx.android.synthetic.main.fragment_add_med_card.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.arguments.AddMedCardArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import renrerel.kotlin.common.addTextWatcher
import unnamed.AddMedCardData
import unnamed.CommonHelper
import unnamed.CommonHelpers
import unnamed.DateParser
import unnamed.MainEhrViewModel
import unnamed.MaskedTextWatcher
import unnamed.Outcome
import unnamed.ProgressDialogHelper
import unnamed.createBundle
import unnamed.openCustomTabs
import unnamed.ViewUtils2.getString
import unnamed.setOnClick
import unnamed.ValueFunction

class AddMedCardFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    private val layoutId: Int = R.layout.fragment_add_med_card
    /**
     * Both lifecycle methods and the click handler read this, so reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainEhrViewModel

    override val layoutResId: Int
        get() = this.layoutId

    // Lifecycle methods
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(toolbar) {
            this.setDisplayHomeAsUpEnabled(true)
        }

        // Null values are ignored. Every outcome except Cancelled first hides the progress dialog,
        // so Completed only dismisses it. Cancelled shows the please-wait progress dialog, and
        // Pending shows the default close dialog with an OK label.
        viewModel.instructions.state.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it != Outcome.Cancelled) ProgressDialogHelper.hideProgressDialog(this)
            when (it) {
                Outcome.Cancelled -> ProgressDialogHelper.showProgressDialogByResId(R.string.please_wait, this, false)
                Outcome.Completed -> {
                }
                is Outcome.Pending -> with(CommonHelpers) { showDefaultCloseDialog(0, "", "", getString(R.string.ok)) }
            }
        }

        // Each non-null cached value is copied field by field into AddMedCardArguments and passed
        // under the bundle key to the instruction destination.
        viewModel.cachedInstructions.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val arg = AddMedCardArguments(
                it.name,
                it.id,
                it.phone,
                it.email,
                it.buttonText,
                it.title,
                it.emptyText,
                it.date
            )
            val bundle = createBundle(Pair("AddMedCardInstructionFragment_ARG_KEY", arg))
            findNavController().navigate(R.id.action_add_med_card_registration_to_instruction, bundle)
        }

        // A non-null email emitted by the view model replaces whatever the user has typed.
        viewModel.emailState.state.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            emailInputEditText.setText(it)
        }
    }

    /**
     * The info dialog callbacks here and below are empty, so dialog buttons and dismissal cause no
     * action in this fragment.
     */
    override fun onPositiveClick(requestCode: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMedCardButtonView.setOnClick(::onAddCardButtonClick)
        // Input-to-relay mapping used throughout: name goes to title, surname to buttonText,
        // patronymic to emptyText, email to description, birth date to subtitle, agreement to
        // isLoading, and the patronymic checkbox to isEmpty. onAddCardButtonClick reads these same
        // relays back, so both sides must change together. Each watcher also clears its field's
        // error as the user types.
        addTextWatcher(nameInputEditText) { viewModel.title.relay.accept(it); CommonHelper.clearError(nameInputLayout) }
        addTextWatcher(surnameInputEditText) { viewModel.buttonText.relay.accept(it); CommonHelper.clearError(surnameInputLayout) }
        addTextWatcher(patronymicNameInputEditText) { viewModel.emptyText.relay.accept(it); CommonHelper.clearError(patronymicNameInputLayout) }
        addLifecycleListener(patronymicNameCheckBox.checkedChanges().subscribe { isChecked ->
            viewModel.isEmpty.relay.accept(isChecked)
            // When checked, the field is cleared as well as disabled; unchecking does not restore it.
            patronymicNameInputEditText.isEnabled = !isChecked
            if (isChecked) patronymicNameInputEditText.setText("")
        })
        addTextWatcher(emailInputEditText) { viewModel.description.relay.accept(it); CommonHelper.clearError(emailInputLayout) }
        // The birth date field is formatted with the date_mask string resource, and the masked
        // text goes to subtitle.
        MaskedTextWatcher.installOn(birthDateInputEditText, birthDateInputEditText.getString(R.string.date_mask)) {
            viewModel.subtitle.relay.accept(it)
            CommonHelper.clearError(birthDateInputLayout)
        }
        // The three callbacks handle the agreement link, the consent link and the consent toggle,
        // in that order.
        addCardAgreementView.setup(
            object : ValueFunction<String, Unit> { override fun invoke(p1: String) = onAgreementUrlClick(p1) },
            object : ValueFunction<String, Unit> { override fun invoke(p1: String) = onAgreementConsentLinkClick(p1) },
            object : ValueFunction<Boolean, Unit> {
                override fun invoke(p1: Boolean) {
                    addCardAgreementView.agreementTextView.error = null
                    viewModel.isLoading.relay.accept(p1)
                    // The acceptance event is tracked only when the box becomes checked, not when
                    // it is unchecked.
                    if (p1) {
                        viewModel.eventTracker.track(AnalyticsEventsFactory.acceptPrivacyPolicy)
                    }
                }
            })
    }

    override fun onNegativeClick(requestCode: Int) {}
    override fun onDismissed(requestCode: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onAddCardButtonClick() {
        viewModel.apply {
            val name = title.value
            val surname = buttonText.value
            val email = description.value
            val birthDate = subtitle.value
            val isAgreementViewChecked = isLoading.value
            val patronymicName = emptyText.value
            val isPatronymicNameCheckBoxChecked = isEmpty.value
            val isTextLengthCorrect = name.isNotBlank()
            val isSurnameLengthCorrect = surname.isNotBlank()
            val isEmailInputCorrect = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            val isBirthDateValid = DateParser.isDateValid(dateFormatter.DATE_FORMAT, birthDate)
            val isPatronymicNameCorrect = isPatronymicNameCheckBoxChecked || patronymicName.isNotBlank()

            if (isTextLengthCorrect && isSurnameLengthCorrect && isPatronymicNameCorrect && isEmailInputCorrect && isBirthDateValid && isAgreementViewChecked) {
                hideKeyboard()
                getMainEhrUseCase.getEhrModel().let { mainEhr ->
                    val date = dateFormatResolver.parseDate(subtitle.value)
                    // When parseDate returns null, the click ends here: nothing is saved and no
                    // error is shown.
                    date?.let {
                        // Identity fields come from the EHR model, while the typed values are read
                        // again from the relays.
                        saveRequest(
                            AddMedCardData(
                                mainEhr.ehrName,
                                mainEhr.ehrId.value,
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
                // Every failing field is flagged in one pass, not just the first one.
                if (!isTextLengthCorrect) CommonHelper.resetError(nameInputLayout)
                if (!isSurnameLengthCorrect) CommonHelper.resetError(surnameInputLayout)
                if (!isPatronymicNameCorrect) CommonHelper.resetError(patronymicNameInputLayout)
                if (!isEmailInputCorrect) CommonHelper.resetError(emailInputLayout)
                if (!isBirthDateValid) CommonHelper.resetError(birthDateInputLayout)
                if (isAgreementViewChecked.not()) addCardAgreementView.agreementTextView.setError("")
            }
        }
    }
//    AgreementView callbacks
    private fun onAgreementUrlClick(url: String) {
        // The privacy policy opens in a Custom Tab showing the page title and the primary colour.
        // Opening it is then tracked.
        requireContext().openCustomTabs(url) {
            setShowTitle(true)
            setToolbarColor(this@AddMedCardFragment.getColor(R.color.primary))
        }
        viewModel.eventTracker.track(AnalyticsEventsFactory.openPrivacyPolicy)
    }

    private fun onAgreementConsentLinkClick(url: String) {
        // The consent link opens through openUrl instead, and no analytics event is sent.
        openUrl(url)
    }
}
