/*
 * Creates the send-receipts dialog's view model in the fragment's own ViewModelStore. The
 * factory's initializer passes the email use case to the constructor. ViewModelProvider runs it
 * only when the store holds no instance yet, so later calls for the same fragment return the
 * stored view model.
 */
package ru.syrivel.lk.payments.common.receipt.send.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.payments.common.receipt.send.model.PaymentsSendReceiptsDialogViewModel
import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment

import unnamed.GetUserEmailUseCase
import unnamed.ViewModelFactoryBuilder

object PaymentsSendReceiptsDialogModule {
    @JvmStatic
    fun provideViewModel(
        fragment: PaymentsSendReceiptsDialogFragment,
        getMainEhrEmailUseCase: GetUserEmailUseCase
    ): PaymentsSendReceiptsDialogViewModel =
        ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder().apply {
                addInitializer(PaymentsSendReceiptsDialogViewModel::class) {
                    PaymentsSendReceiptsDialogViewModel(getMainEhrEmailUseCase)
                }
            }.build()
        ).get(PaymentsSendReceiptsDialogViewModel::class.java)
}
