package ru.syrivel.lk.auth.password.recovery.sms.model

import renrerel.kotlin.datetime.model.DateModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.AppointmentSourceProvider
import unnamed.DisposableViewModel
import unnamed.EventTracker
import io.reactivex.ObservableSource
import unnamed.PasswordFormat
import unnamed.ResourceProvider
import unnamed.ScreenHolder
import unnamed.SmsSender
import unnamed.UiState7
import unnamed.ValidationState
import unnamed.StateHolder

class PasswordRecoverySmsCodeViewModel(
    screenHolder: ScreenHolder,
    private val resources: ResourceProvider,
    private val sentDate: DateModel,
    private val ehrId: EhrId,
    private val phoneNumber: String,
    private val schedulers: AppointmentSourceProvider,
    private val smsSender: SmsSender,
    private val eventTracker: EventTracker,
) : DisposableViewModel() {

    val validationState = ValidationState(0)

    /**
     * Minimum length and pattern are read once, when the view model is built.
     */
    private val passwordRules = PasswordFormat(
        screenHolder.navigator.getInteger(R.integer.password_min_length),
        screenHolder.navigator.getString(R.string.password_pattern)
    )

    val profileSource = StateHolder<UiState7>(UiState7.Idle)
    val profile: ObservableSource<UiState7> = profileSource.input

    /**
     * Formatted on first read and then cached.
     */
    val passwordChangeRules: Lazy<String> = lazy {
        resources.getFormattedString(R.string.password_change_rules, passwordRules.minLength)
    }

    /**
     * A code passes when it has at least minLength characters. With a minimum of 8, an 8-character
     * code passes and a 7-character code fails.
     */
    fun hasValidLength(code: String) = code.length >= passwordRules.minLength
}
