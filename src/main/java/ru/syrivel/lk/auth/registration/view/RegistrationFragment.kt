/*
 * Runs the registration screen: it wires the form inputs and buttons, then reacts to the view
 * model's LiveData streams. A Booking state opens the SMS-code dialog, Empty shows a progress
 * dialog and Failure shows an error dialog. When the dialog reports a token, the form values and
 * token are packed into SessionCredentials and written to registrationStore. Credentials arriving
 * on navigationEvents lead to the document instruction screen. onSmsCodeVerified and
 * onAlreadyRegistered hide the same form parts and differ only in the result layout they reveal.
 */
package ru.syrivel.lk.auth.registration.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.fragment_registration.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationArguments
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogArguments
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.registration.BaseRegistrationFragment
import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment
import ru.syrivel.lk.common.view.agreement.AgreementView
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import unnamed.BirthDateValueListener
import unnamed.BundleFactory
import unnamed.MaskedTextWatcher
import unnamed.Observer
import unnamed.ProgressDialogHelper
import unnamed.RegistrationClickListener
import unnamed.RegistrationViewModel
import unnamed.ViewState5
import unnamed.SessionCredentials
import unnamed.UiState
import unnamed.prepareDialogTransaction
import unnamed.findNavController
import unnamed.getString
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.showDefaultCloseDialog
import unnamed.ViewUtils2.setVisible

class RegistrationFragment : BaseRegistrationFragment(),
    InfoDialogFragment.InfoDialogListener,
    BaseSmsCodeDialogFragment.SmsCodeListener,
    RegistrationSmsCodeDialogFragment.SmsCodeCallbacks {

    /**
     * Read by onResume, onViewCreated and every observer, so it must be assigned before them;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: RegistrationViewModel

    /**
     * Resolved through the synthetic view lookup on each access, so it is only usable while the
     * fragment's view exists.
     */
    override val agreementView: AgreementView
        get() = registrationAgreementView

    override val layoutResId: Int = R.layout.fragment_registration

    override fun onResult(state: UiState) {
    }

    override fun onResume() {
        // Tracked before super.onResume on every resume, so coming back to this screen from the
        // back stack records the event again.
        viewModel.analytics.track(AnalyticsEventsFactory.registrationOpen)
        super.onResume()
    }

    override fun onSmsCodeVerified() {
        userFieldsRootLayout.setGone() // Скрываем контейнер с полями ввода
        agreementView.setGone() // Скрываем соглашение с пользователем
        registrationButtonView.setGone() // Скрываем кнопку регистрации
        registrationSuccessfulLayout.setVisible() // Показываем экран успешной регистрации
    }

    /**
     * Unlike onSmsCodeVerified, this is not an override, so something outside this class must call
     * it.
     */
    fun onAlreadyRegistered() {
        userFieldsRootLayout.setGone() // Скрываем контейнер с полями ввода
        agreementView.setGone() // Скрываем соглашение с пользователем
        registrationButtonView.setGone() // Скрываем кнопку регистрации
        registrationHasEmkWithLkLayout.setVisible() // Показываем экран уже имеющегося ЛК
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener receives this fragment, so a click can reach the fragment's view model and
        // methods.
        registrationButtonView.setOnClickListener(RegistrationClickListener(this))

        // Настройка полей ввода
        setupNameInput()
        setupSurnameInput()
        setupPatronymicNameInput()
        setupPatronymicCheckBox()
        setupEmailNameInput()

        // Настройка поля ввода даты рождения
        MaskedTextWatcher.installOn(
            birthDateInputEditText,
            birthDateInputEditText.getString(R.string.date_mask),
            BirthDateValueListener(this)
        )

        // Phone and agreement setup run after the other inputs; the agreement view is the same one
        // hidden when a result layout is shown.
        setupPhoneLayout()
        setupAgreementView()

        // Кнопка возврата на экране уже имеющегося ЛК
        registrationAlreadyHasLkBackButton.setOnClick {
            findNavController().popBackStack()
        }

        // Кнопка перехода к авторизации после успешной регистрации
        registrationSuccessfulBackButton.setOnClick {
            // Leaves registration for authorization once the success layout is visible.
            findNavController().navigate(R.id.action_go_to_authorization, null, null, null)
        }

        // Кнопка повторной регистрации
        registrationAgainButton.setOnClick {
            // Navigates from registration back to registration, which opens a fresh copy of this
            // screen with an empty form.
            findNavController().navigate(R.id.action_registration_to_registration, null, null, null)
        }
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onPositiveClick(requestCode: Int) {
    }

    override fun onDismissed(resultCode: Int) {
    }

    /**
     * The birth date text is parsed first. If parsing returns null, for example for an incomplete
     * masked date, nothing is stored and no message is shown.
     */
    override fun onTokenReceived(token: String) {
        val birthDate = viewModel.dateFormatResolver.parseDate(viewModel.birthDateInput.value)
        if (birthDate != null) {
            val credentials = SessionCredentials(
                userId = viewModel.nameInput.value,
                profileName = viewModel.surnameInput.value,
                refreshToken = viewModel.patronymicInput.value,
                ownerId = viewModel.phoneNumber.value,
                venue = viewModel.emailInput.value,
                expiresAt = birthDate,
                token = token
            )
            // Writing the credentials here is the last step this fragment takes after a token
            // arrives.
            viewModel.registrationStore.value = credentials
        }
    }

    override fun onFailure(error: Throwable) {
        viewModel.handleError(error)
    }

    override fun onSmsCodeInputDismissed() {
        // Idle makes the result observer hide the progress dialog and do nothing else.
        viewModel.registrationResultData.value = ViewState5.Idle
    }

    override fun onResendRequested() = onSmsCodeResendRequested()

    /**
     * A resend resets the state to Idle before submitting the same form again, so a new Booking
     * state can reopen the dialog.
     */
    override fun onSmsCodeResendRequested() {
        viewModel.registrationResultData.value = ViewState5.Idle
        viewModel.submitRegistration()
    }

    override fun onUnhandledError(message: String) {
        viewModel.handleSuccess(message)
    }

    /**
     * A rejected code sends a fixed string resource through handleSuccess, not through
     * handleError.
     */
    override fun onSmsCodeRejected() {
        viewModel.handleSuccess(getString(R.string.confirm_appointment_ehr_not_found_message))
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again if the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Подписка на обновления результата регистрации
        viewModel.registrationResult.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer
            // Empty is the only state that shows the progress dialog, so every other state, Idle
            // included, hides it first.
            if (state != ViewState5.Empty) {
                ProgressDialogHelper.hideProgressDialog(this)
            }
            when (state) {
                ViewState5.Idle -> {
                }

                ViewState5.Empty -> {
                    ProgressDialogHelper.showProgressDialogByResId(R.string.please_wait, this, false)
                }

                is ViewState5.Booking -> {
                    val smsCodeArgs = RegistrationSmsCodeDialogArguments(
                        state.id,
                        state.doctorName,
                        state.clinicName,
                        state.timeSlot,
                        state.status,
                        state.date
                    )
                    val manager = childFragmentManager
                    // Looking the dialog up by its tag stops a repeated Booking state, such as
                    // after a configuration change, from adding a second dialog. newInstance needs
                    // a public no-argument constructor.
                    val dialog = manager.findFragmentByTag("RegistrationSmsCodeDialogFragment_TAG")
                        ?: RegistrationSmsCodeDialogFragment::class.java.newInstance()
                    // The arguments bundle is attached only when the dialog is not already added.
                    if (dialog is DialogFragment && !dialog.isAdded) {
                        val transaction = prepareDialogTransaction(
                            dialog,
                            BundleFactory.create("RegistrationSmsCodeDialogFragment_ARG_KEY" to smsCodeArgs),
                            manager
                        )
                        transaction.add(dialog, "RegistrationSmsCodeDialogFragment_TAG")
                        transaction.commit()
                    }
                }

                is ViewState5.Failure -> {
                    val errorText = state.errorMessage
                    val confirmText = getString(R.string.ok)
                    // Request code 0 and an empty title are passed. The positive and negative
                    // handlers of this fragment ignore the request code.
                    showDefaultCloseDialog(0, errorText, "", confirmText)
                }
            }
        })

        // Подписка на поток событий по навигации
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { args ->
            if (args != null) {
                // A non-null SessionCredentials value on this stream starts navigation to the
                // document instruction screen.
                navigateToCropPhoto(args)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            if (error != null) {
                // The message is written into the text view inside the success layout. It is only
                // seen once onSmsCodeVerified has made that layout visible.
                registrationSuccessfulLayout
                    .findViewById<AppCompatTextView>(R.id.registrationSuccessfulTextView).text = error
            }
        })
    }

    private fun navigateToCropPhoto(arg: SessionCredentials) {
        // Each `!!` throws NullPointerException if that credential field is null. The token is
        // passed without that check.
        val cropArgs = RegistrationArguments(
            arg.userId!!,
            arg.profileName!!,
            arg.refreshToken!!,
            arg.ownerId!!,
            arg.venue!!,
            arg.expiresAt!!,
            arg.token
        )
        findNavController().navigate(
            R.id.registrationDocumentInstructionFragment,
            BundleFactory.create("RegistrationDocumentInstructionFragment_ARG_KEY" to cropArgs),
            null,
            null
        )
    }
}
