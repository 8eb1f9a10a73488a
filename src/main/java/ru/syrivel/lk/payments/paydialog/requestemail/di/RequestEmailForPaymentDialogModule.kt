/*
 * Creates the StringStateViewModel for RequestEmailForPaymentFragment and scopes it to that
 * fragment's ViewModelStore, so later lookups from the same fragment get the same instance.
 */
package ru.syrivel.lk.payments.paydialog.requestemail.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.payments.paydialog.requestemail.view.RequestEmailForPaymentFragment

import unnamed.StringStateViewModel
import unnamed.ViewModelFactoryBuilder

object RequestEmailForPaymentDialogModule {

    fun provideRequestEmailForPaymentViewModel(fragment: RequestEmailForPaymentFragment): StringStateViewModel {
        return ViewModelProvider(
            fragment,
            with(ViewModelFactoryBuilder()) {
                // The initializer runs only when the store holds no instance yet.
                addInitializer(StringStateViewModel::class) { StringStateViewModel() }
                build()
            }
        )[StringStateViewModel::class.java]
    }
}
