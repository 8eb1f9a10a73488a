/*
 * Drives a password-change form: it holds the old, new and confirmation text, checks the old and
 * new values against a pattern read from resources, and sends them to a request use case. Progress
 * is published through state. It moves from Idle to Loading when the request is subscribed, then
 * to SmsCodeIsRequested on success or ErrorMessage on failure. changePassword is the entry point
 * and runs isInputValid first.
 */
package ru.syrivel.lk.auth.password.change.model

import androidx.lifecycle.LiveData
import java.util.regex.Pattern
import ru.avapeter.selfservice.R
import unnamed.AppointmentSourceProvider
import unnamed.ChangePasswordState
import unnamed.DisposableViewModel
import unnamed.ExceptionMessageMapper
import unnamed.PasswordFormat
import unnamed.ResourceProvider
import unnamed.ScreenHolder
import unnamed.ServiceRequestSourceHolder
import unnamed.SessionService
import unnamed.StateHolder

class PasswordChangeViewModel(
    protected val scheduler: AppointmentSourceProvider,
    screen: ScreenHolder,
    protected val resources: ResourceProvider,
    protected val sessionService: SessionService,
    exceptionMessageMapper: ExceptionMessageMapper,
    private val changePasswordUseCase: ServiceRequestSourceHolder
) : DisposableViewModel() {

    /** PasswordChangeModule's form of the constructor (its names and order). */
    constructor(
        schedulers: AppointmentSourceProvider,
        eventTracker: SessionService,
        resources: ResourceProvider,
        errorMessageFactory: ExceptionMessageMapper,
        passwordFormatResolver: ScreenHolder,
        requestPasswordChangeUseCase: ServiceRequestSourceHolder
    ) : this(schedulers, passwordFormatResolver, resources, eventTracker, errorMessageFactory, requestPasswordChangeUseCase)

    protected val exceptionMessageMapper: ExceptionMessageMapper = exceptionMessageMapper

    /**
     * Built once at construction from an integer and a string resource read through screen's
     * navigator; minLength feeds passwordRules and pattern feeds isInputValid.
     */
    protected val passwordPolicy = screen.navigator.let {
        PasswordFormat(it.getInteger(R.integer.password_min_length), it.getString(R.string.password_pattern))
    }

    val state: StateHolder<ChangePasswordState> = StateHolder(ChangePasswordState.Idle)
    val stateSource: LiveData<ChangePasswordState> = state.source
    val stateUpdates: LiveData<ChangePasswordState> get() = stateSource
    val analytics: SessionService get() = sessionService
    val errorMessageProvider: ExceptionMessageMapper get() = exceptionMessageMapper
    val oldPassword: StateHolder<String> = StateHolder("")
    val newPassword: StateHolder<String> = StateHolder("")
    val confirmPassword: StateHolder<String> = StateHolder("")
    /**
     * Formatted once, on first access, with the minimum length; captionText returns this same
     * cached string.
     */
    val passwordRules by lazy {
        resources.getFormattedString(R.string.password_change_rules, passwordPolicy.minLength)
    }
    val captionText: String get() = passwordRules

    fun changePassword() {
        // Invalid input returns without touching state, so neither Loading nor an error is shown.
        if (!isInputValid())
            return

        // The use case's result is discarded; the map lambda reads both holders when the response
        // arrives, so SmsCodeIsRequested carries their values at that moment rather than at the
        // call.
        changePasswordUseCase.value
            .fetchPage(
                oldPassword.value,
                newPassword.value
            )
            .map { ChangePasswordState.SmsCodeIsRequested(oldPassword.value, newPassword.value) }
            .subscribeOn(scheduler.referralSource)
            .observeOn(scheduler.appointmentSource)
            .doOnSubscribe { state.value = ChangePasswordState.Loading }
            .subscribe(
                { state.value = it },
                { state.value = ChangePasswordState.ErrorMessage(exceptionMessageMapper.describe(it)) }
            )
            .also(::untilCleared)
    }

    fun isInputValid(): Boolean {
        // Compiles the pattern anew for each field and uses find, so a match anywhere in the value
        // is enough; the new password is only checked when the old one passes.
        return Pattern.compile(passwordPolicy.pattern)
            .matcher(oldPassword.value)
            .find()
            &&
            Pattern.compile(passwordPolicy.pattern)
                .matcher(newPassword.value)
                .find()
    }
}
