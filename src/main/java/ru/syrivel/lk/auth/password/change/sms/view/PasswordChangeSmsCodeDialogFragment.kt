/*
 * SMS code entry dialog for password change. Its presenter returns the viewModel field, so that
 * field must be set before the presenter is first read, or lateinit throws.
 */
package ru.syrivel.lk.auth.password.change.sms.view

import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment

import unnamed.SmsCodePresenter
import unnamed.ChangePasswordViewModel

class PasswordChangeSmsCodeDialogFragment : BaseSmsCodeDialogFragment() {
    lateinit var viewModel: ChangePasswordViewModel

    override val presenter: SmsCodePresenter
        get() = viewModel
}
