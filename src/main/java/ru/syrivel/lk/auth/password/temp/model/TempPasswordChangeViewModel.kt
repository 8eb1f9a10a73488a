/*
 * Holds the state of a temporary-password change screen. A StateHolder starts at
 * PasswordChangeState.Step1 and is exposed read-only through state. New and repeated password
 * fields start empty. A minimum length, read lazily from resources, both fills the rules text and
 * drives the length check.
 */
package ru.syrivel.lk.auth.password.temp.model

import ru.avapeter.selfservice.R
import unnamed.AppointmentSourceProvider
import unnamed.BehaviorState
import unnamed.DisposableViewModel
import androidx.lifecycle.LiveData
import unnamed.PasswordChangeState
import unnamed.PasswordValidator
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.StateHolder

class TempPasswordChangeViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    private val resources: ResourceProvider,
    val repository: SessionService,
    val validator: PasswordValidator
) : DisposableViewModel() {

    val stateLiveData = StateHolder<PasswordChangeState>(PasswordChangeState.Step1)

    val state: LiveData<PasswordChangeState> = stateLiveData.observable

    /**
     * This is read once on first use. Either passwordRules or isPasswordLongEnough can trigger the
     * resource lookup.
     */
    val passwordMinLength by lazy {
        resources.getInteger(R.integer.password_min_length)
    }

    val passwordRules by lazy {
        resources.getFormattedString(
            R.string.password_change_rules,
            passwordMinLength
        )
    }

    val newPassword = BehaviorState("")

    val repeatPassword = BehaviorState("")

    /**
     * The bound is inclusive: with a minimum of 8, a 7-character password fails and an 8-character
     * one passes.
     */
    fun isPasswordLongEnough(password: String): Boolean {
        return password.length >= passwordMinLength
    }

}
