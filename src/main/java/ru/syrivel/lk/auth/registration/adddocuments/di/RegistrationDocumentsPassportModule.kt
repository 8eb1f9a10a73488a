/*
 * Creates or reuses the fragment-scoped RegistrationStep3ViewModel for
 * RegistrationDocumentsPassportFragment. Unlike the error module, the dependencies are passed in
 * as ready objects, so the caller resolves all four before this runs. They are resolved even when
 * an existing view model is returned and they go unused.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsPassportFragment
import unnamed.MediaStoreSaver
import unnamed.RegistrationStep3ViewModel
import unnamed.RegistrationStep3UseCase
import unnamed.ResourceProvider
import unnamed.AppointmentSourceProvider
import unnamed.ViewModelFactoryBuilder

object RegistrationDocumentsPassportModule {
    @JvmStatic
    fun provideViewModel(
        fragment: RegistrationDocumentsPassportFragment,
        schedulers: AppointmentSourceProvider,
        resourcesManager: ResourceProvider,
        registrationStep3UseCase: RegistrationStep3UseCase,
        uriFileConverter: MediaStoreSaver
    ): RegistrationStep3ViewModel {
        val viewModelFactoryBuilder = ViewModelFactoryBuilder()
        // The constructor takes the use case before resourcesManager, the reverse of this
        // function's parameter order.
        viewModelFactoryBuilder.addInitializer(RegistrationStep3ViewModel::class) { RegistrationStep3ViewModel(schedulers, registrationStep3UseCase, resourcesManager, uriFileConverter) }
        val viewModelFactory = viewModelFactoryBuilder.build()
        return ViewModelProvider(fragment, viewModelFactory).get(RegistrationStep3ViewModel::class.java)
    }
}
