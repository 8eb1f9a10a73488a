package ru.syrivel.lk.auth.registration.adddocuments.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsPassportFragment
import unnamed.ContextResources
import unnamed.HolderBuilderType
import unnamed.RegistrationStep3UseCase
import unnamed.ResourcesManager
import unnamed.SchedulerProvider
import unnamed.ViewModelFactoryBuilder

object RegistrationDocumentsPassportModule {
    @JvmStatic
    fun provideViewModel(
        fragment: RegistrationDocumentsPassportFragment,
        schedulers: SchedulerProvider,
        resourcesManager: ResourcesManager,
        registrationStep3UseCase: RegistrationStep3UseCase,
        uriFileConverter: ContextResources
    ): HolderBuilderType {
        // Unlike the error module, these dependencies come in as plain values, so they are
        // resolved even when a stored instance is reused.
        val viewModelFactoryBuilder = ViewModelFactoryBuilder()
        // The constructor takes registrationStep3UseCase before resourcesManager, which is not the
        // order of this method's parameters.
        viewModelFactoryBuilder.addInitializer(HolderBuilderType::class) { HolderBuilderType(schedulers, registrationStep3UseCase, resourcesManager, uriFileConverter) }
        val viewModelFactory = viewModelFactoryBuilder.build()
        return ViewModelProvider(fragment, viewModelFactory).get(HolderBuilderType::class.java)
    }
}
