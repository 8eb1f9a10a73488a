/*
 * Acts as a factory function for ChangePasswordViewModel, assembling it from the dialog arguments
 * and two injected providers.
 */
package ru.syrivel.lk.auth.password.change.sms.di

import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogArguments
import unnamed.AppointmentSourceProvider
import unnamed.ChangePasswordViewModel
import unnamed.ConfirmPasswordChangeUseCase
import unnamed.Provider3
import unnamed.OrderedParams
import unnamed.PasswordChangeInputData
import unnamed.ValueFunction

class PasswordChangeSmsCodeViewModelCreator(
    private val argumentsProvider: Provider3<PasswordChangeSmsCodeDialogArguments>,
    private val schedulers: Provider3<AppointmentSourceProvider>,
    private val confirmPasswordChangeUseCase: Provider3<ConfirmPasswordChangeUseCase>
) : (Any?) -> ChangePasswordViewModel {

    /**
     * The parameter is ignored; each call asks all three providers again and builds a fresh view
     * model, copying only the old and new passwords out of the arguments into
     * PasswordChangeInputData.
     */
    override fun invoke(it: Any?): ChangePasswordViewModel {
        val arguments = argumentsProvider.get()
        val passwordChangeInputData = PasswordChangeInputData(arguments.oldPassword, arguments.newPassword)
        val scheduler = schedulers.get()
        // This local shadows the provider property of the same name, so below it the name means
        // the resolved use case.
        val confirmPasswordChangeUseCase = confirmPasswordChangeUseCase.get()
        return ChangePasswordViewModel(
            scheduler,
            passwordChangeInputData,
            confirmPasswordChangeUseCase
        )
    }
}
