/*
 * Builds an AppointmentRegistrationViewModel each time the factory is invoked, passing it one
 * value from each of six providers plus the text source fixed at construction. That text source is
 * shared by every view model it builds.
 */
package ru.syrivel.lk.auth.registration.esia.di

import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.AppointmentRegistrationRequestUseCase
import unnamed.AppointmentRegistrationViewModel
import unnamed.AppointmentSourceProvider
import unnamed.AuthorizationUseCase
import unnamed.ThrowableMapper
import unnamed.ExceptionMessageMapper
import unnamed.OrderedParams
import unnamed.Provider
import unnamed.ServiceNameResolver
import unnamed.ServiceInfoUseCases

internal class ProvideViewModel(
    private val schedulers: Provider<AppointmentSourceProvider>,
    private val authorizationUseCaseProvider: Provider<AuthorizationUseCase>,
    private val registrationRequestUseCaseProvider: Provider<AppointmentRegistrationRequestUseCase>,
    private val serviceInfoUseCaseProvider: Provider<ServiceInfoUseCases>,
    private val serviceInfoDecoratorProvider: Provider<ServiceNameResolver>,
    private val errorMessageFactoryProvider: Provider<ExceptionMessageMapper>,
    private val appText: AppTextSource
) : (Any?) -> AppointmentRegistrationViewModel {

    /**
     * The params argument is never read, and each call asks every provider for a value again
     * through get().
     */
    override fun invoke(params: Any?): AppointmentRegistrationViewModel {
        // The error mapper's value is cast to ThrowableMapper, so a value that does not implement
        // it throws ClassCastException here.
        return AppointmentRegistrationViewModel(
            schedulers.get(),
            authorizationUseCaseProvider.get(),
            registrationRequestUseCaseProvider.get(),
            serviceInfoUseCaseProvider.get(),
            serviceInfoDecoratorProvider.get(),
            errorMessageFactoryProvider.get() as ThrowableMapper,
            appText
        )
    }
}
