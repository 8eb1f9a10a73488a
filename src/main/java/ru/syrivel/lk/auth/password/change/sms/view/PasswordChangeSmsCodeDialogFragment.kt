package ru.syrivel.lk.auth.password.change.sms.view

import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment

import unnamed.BaseViewModel
import unnamed.ChangePasswordViewModel

class PasswordChangeSmsCodeDialogFragment : BaseSmsCodeDialogFragment() {
    /**
     * Must be assigned before getPresenter runs, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChangePasswordViewModel

    override fun getPresenter(): BaseViewModel = viewModel
}
