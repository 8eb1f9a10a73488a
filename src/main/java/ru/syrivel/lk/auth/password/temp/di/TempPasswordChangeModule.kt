/*
 * Creates the view model for the temporary password change dialog, scoped to the given fragment. A
 * factory builder gets one initializer that pulls each dependency from its provider and passes
 * them to the constructor in the order it expects. ViewModelProvider then returns the instance
 * stored for that fragment.
 */
package ru.syrivel.lk.auth.password.temp.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeDialogFragment
import unnamed.AppointmentSourceProvider
import unnamed.PasswordValidator
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object TempPasswordChangeModule {

    fun provideChangePasswordViewModel(
        schedulers: Provider<AppointmentSourceProvider>,
        fragment: TempPasswordChangeDialogFragment,
        resourcesManager: Provider<ResourceProvider>,
        eventTracker: Provider<SessionService>,
        changeTempPasswordUseCase: Provider<PasswordValidator>
    ): TempPasswordChangeViewModel {
        val viewModelFactoryBuilder = ViewModelFactoryBuilder()
        viewModelFactoryBuilder.addInitializer(
            TempPasswordChangeViewModel::class
        ) {
            // Providers are resolved inside the initializer, so they are fetched when it runs, not
            // when this method is called.
            val schedulersInstance = schedulers.get()
            val eventTrackerInstance = eventTracker.get()
            val resourcesInstance = resourcesManager.get()
            val useCaseInstance = changeTempPasswordUseCase.get()
            TempPasswordChangeViewModel(
                schedulersInstance,
                resourcesInstance,
                eventTrackerInstance,
                useCaseInstance
            )
        }
        val viewModelFactory = viewModelFactoryBuilder.build()
        // If the fragment's store already holds this view model, that instance is returned and the
        // factory is not asked to create a new one.
        return ViewModelProvider(fragment, viewModelFactory)[TempPasswordChangeViewModel::class.java]
    }
}
