/*
 * Holds the state of an SMS-code step in password recovery: the current dialog step, a separate
 * UiState7 holder exposed as an observable source, and the form values. Password rules are built
 * once from an integer and a string resource, read through the screen holder's navigator. Their
 * minimum length feeds both the lazily formatted rules text and the length check, so the two
 * always agree.
 */
package ru.syrivel.lk.auth.password.recovery.sms.model

import renrerel.kotlin.datetime.model.DateModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.AppointmentSourceProvider
import unnamed.DisposableViewModel
import unnamed.EventTracker
import unnamed.ObservableSource
import androidx.lifecycle.LiveData
import unnamed.PasswordFormat
import unnamed.ResourceProvider
import unnamed.ScreenHolder
import unnamed.SubmitSmsCodeUseCase
import unnamed.PasswordRecoverySmsState
import unnamed.UiState7
import unnamed.ValidationState
import unnamed.StateHolder

class PasswordRecoverySmsCodeViewModel(
    screenHolder: ScreenHolder,
    private val resources: ResourceProvider,
    val sentDate: DateModel?,
    val ehrId: EhrId?,
    val phoneNumber: String,
    val schedulers: AppointmentSourceProvider,
    val smsCodeInteractor: SubmitSmsCodeUseCase,
    private val eventTracker: EventTracker,
) : DisposableViewModel() {

    val validationState = ValidationState(0)

    /**
     * Built at construction, so resource values read here stay fixed for the view model's
     * lifetime.
     */
    private val passwordRules = PasswordFormat(
        screenHolder.navigator.getInteger(R.integer.password_min_length),
        screenHolder.navigator.getString(R.string.password_pattern)
    )

    val profileSource = StateHolder<UiState7>(UiState7.Idle)
    val profile: ObservableSource<UiState7> = profileSource.input

    /** The dialog's step; it starts at the code input. */
    val mutableState = StateHolder<PasswordRecoverySmsState>(PasswordRecoverySmsState.SmsCodeInput)
    /**
     * Read-only view of the step for observers; updates go through mutableState.
     */
    val state: LiveData<PasswordRecoverySmsState> get() = mutableState.liveData

    /** The code that passed the check and the new password as entered twice. */
    class PasswordForm(var smsCode: Int = 0, var password: String = "", var repeatedPassword: String = "")

    val passwordForm = PasswordForm()

    /**
     * Formatted on first access and cached afterwards; with a minimum of 8, that number is placed
     * into the rules string.
     */
    val passwordChangeRules: Lazy<String> = lazy {
        resources.getFormattedString(R.string.password_change_rules, passwordRules.minLength)
    }

    /**
     * Inclusive check against the password minimum length: with a minimum of 8, a 7-character
     * string fails and an 8-character one passes.
     */
    fun hasValidLength(code: String) = code.length >= passwordRules.minLength
}
