/*
 * Creates the CredentialsFormViewModel for the support login screen, scoped to the given fragment.
 * Dependencies arrive as Provider2 wrappers and are only read with get() inside the initializer,
 * so nothing is fetched until the factory actually builds the view model. Because
 * ViewModelProvider returns an instance already held by the fragment's store, the initializer runs
 * at most once per store.
 */
package ru.syrivel.lk.auth.support.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.auth.support.view.SupportLoginFragment
import unnamed.ConfirmSupportLoginUseCase
import unnamed.CredentialsFormViewModel
import unnamed.ObdProvider
import unnamed.Provider2
import unnamed.RequestSupportLoginUseCase
import unnamed.SchedulersProvider
import unnamed.ThrowableMapper
import unnamed.ViewModelFactoryBuilder

object SupportLoginModule {

    @JvmStatic
    fun provideSupportLoginViewModel(
        fragment: SupportLoginFragment,
        schedulers: Provider2<SchedulersProvider>,
        errorMessageFactory: Provider2<ThrowableMapper>,
        phoneNumberFormatResolver: Provider2<ObdProvider>,
        requestSupportLoginUseCase: Provider2<RequestSupportLoginUseCase>,
        confirmSupportLoginUseCase: Provider2<ConfirmSupportLoginUseCase>

    ) = ViewModelFactoryBuilder()
        .apply {
            // The initializer is keyed by class, so the lookup below must ask for the same
            // CredentialsFormViewModel class; otherwise this factory has nothing registered for
            // it.
            initializer(CredentialsFormViewModel::class) {
                // The support-specific use cases fill the generic requestLogin and confirmLogin
                // slots, so the shared credentials form runs the support login flow.
                CredentialsFormViewModel(
                    phoneNumberFormatResolver = phoneNumberFormatResolver.get(),
                    schedulersProvider = schedulers.get(),
                    errorMessageFactory = errorMessageFactory.get(),
                    requestLoginUseCase = requestSupportLoginUseCase.get(),
                    confirmLoginUseCase = confirmSupportLoginUseCase.get()
                )
            }
        }
        .build()
        .let { factory ->
            ViewModelProvider(fragment, factory).get(CredentialsFormViewModel::class.java)
        }
}
