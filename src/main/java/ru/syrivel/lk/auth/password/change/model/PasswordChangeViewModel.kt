package ru.syrivel.lk.auth.password.change.model

import java.util.regex.Pattern
import ru.avapeter.selfservice.R
import unnamed.AppointmentSourceProvider
import unnamed.ChangePasswordState
import unnamed.ChangePasswordUseCase
import unnamed.DisposableViewModel
import unnamed.ExceptionMessageMapper
import unnamed.ExceptionMessageMapperImpl
import unnamed.PasswordPolicy
import unnamed.ResourceProvider
import unnamed.ScreenHolder
import unnamed.SessionService
import unnamed.StateHolder
import unnamed.StateSource

class PasswordChangeViewModel(
    protected val scheduler: AppointmentSourceProvider,
    screen: ScreenHolder,
    protected val resources: ResourceProvider,
    protected val sessionService: SessionService,
    exceptionMessageMapper: ExceptionMessageMapperImpl,
    private val changePasswordUseCase: ChangePasswordUseCase
) : DisposableViewModel() {

    protected val exceptionMessageMapper: ExceptionMessageMapper = exceptionMessageMapper

    protected val passwordPolicy = screen.resourceProvider.let {
        PasswordPolicy(it.getInteger(R.integer.password_min_length), it.getString(R.string.password_pattern))
    }

    protected val state: StateHolder<ChangePasswordState> = StateHolder(ChangePasswordState.Idle)
    val stateSource: StateSource = state.source as StateSource
    val oldPassword: StateHolder<String> = StateHolder("")
    val newPassword: StateHolder<String> = StateHolder("")
    val confirmPassword: StateHolder<String> = StateHolder("")
    /**
     * Lazy, so the rules text is formatted once, on first read.
     */
    val passwordRules by lazy {
        resources.getFormattedString(R.string.password_change_rules, passwordPolicy.minLength)
    }

    /**
     * Does nothing unless both passwords pass the policy pattern. Otherwise the request runs on
     * referralSource, results are delivered on appointmentSource, and the subscription is disposed
     * when the view model is cleared.
     */
    fun changePassword() {
        if (!isInputValid())
            return

        changePasswordUseCase.repository
            .changePassword(
                oldPassword.value,
                newPassword.value
            )
            .map { ChangePasswordState.Success(oldPassword.value, newPassword.value) }
            .subscribeOn(scheduler.referralSource)
            .observeOn(scheduler.appointmentSource)
            .subscribe(
                { state.value = it },
                { state.value = ChangePasswordState.Error(exceptionMessageMapper.mapException(it)) }
            )
            .also(::untilCleared)
    }

    /**
     * find() accepts a match anywhere in the text, not only a whole-string match. Only oldPassword
     * and newPassword are checked.
     */
    fun isInputValid(): Boolean {
        return Pattern.compile(passwordPolicy.pattern)
            .matcher(oldPassword.value)
            .find()
            &&
            Pattern.compile(passwordPolicy.pattern)
                .matcher(newPassword.value)
                .find()
    }
}
