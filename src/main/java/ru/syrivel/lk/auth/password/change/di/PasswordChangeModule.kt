/*
 * Obtains a PasswordChangeViewModel scoped to a PasswordChangeFragment.
 * providePasswordChangeViewModel registers a creation lambda in a ViewModelFactoryBuilder, builds
 * the factory, then asks an androidx ViewModelProvider bound to the fragment for the model. The
 * lambda and its providers therefore matter only when the fragment holds no instance yet.
 */
package ru.syrivel.lk.auth.password.change.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel
import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment

import unnamed.AppointmentSourceProvider
import unnamed.ExceptionMessageMapper
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.ScreenHolder
import unnamed.SessionService
import unnamed.ValueHolder26
import unnamed.ViewModelFactory
import unnamed.ViewModelFactoryBuilder

/**
 * Модуль, предоставляющий [PasswordChangeViewModel].
 */
internal object PasswordChangeModule {

    fun providePasswordChangeViewModel(
        fragment: PasswordChangeFragment,
        schedulers: Provider3<AppointmentSourceProvider>,
        resourcesManager: Provider3<ResourceProvider>,
        eventTracker: Provider3<SessionService>,
        passwordFormatResolver: Provider3<ScreenHolder>,
        errorMessageFactory: Provider3<ExceptionMessageMapper>,
        requestPasswordChangeUseCase: Provider3<ValueHolder26>
    ): PasswordChangeViewModel {
        // Фабрика создаёт модель, получая зависимости из провайдеров
        val builder = ViewModelFactoryBuilder()
        // Providers are read only when this lambda runs, not when it is registered.
        builder.addInitializer(PasswordChangeViewModel::class) {
            PasswordChangeViewModel(
                schedulers = schedulers.get(),
                eventTracker = eventTracker.get(),
                resources = resourcesManager.get(),
                errorMessageFactory = errorMessageFactory.get(),
                passwordFormatResolver = passwordFormatResolver.get(),
                requestPasswordChangeUseCase = requestPasswordChangeUseCase.get()
            )
        }
        val factory: ViewModelFactory = builder.build()
        // ViewModelProvider returns the instance already kept in the fragment's ViewModelStore and
        // uses the factory only if none exists, so repeated calls for one fragment yield the same
        // model.
        return ViewModelProvider(fragment, factory).get(PasswordChangeViewModel::class.java)
    }
}
