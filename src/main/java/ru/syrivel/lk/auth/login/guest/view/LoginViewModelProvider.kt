/*
 * Builds a LoginViewModel on demand as a one-argument function object: it extends Lambda with
 * arity 1 and implements (Any?) -> LoginViewModel. It holds nine providers plus one ready-made
 * IsRegistrationEnabledUseCase, and each invoke call reads the providers to fill the view model's
 * constructor.
 */
package ru.syrivel.lk.auth.login.guest.view

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.domain.featuretoggles.usecases.IsRegistrationEnabledUseCase

import unnamed.AppointmentSourceProvider
import unnamed.Binding
import unnamed.ObdProvider
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ThrowableMapper
import unnamed.ResetStorageInitStateUseCase
import unnamed.ValuePair
import unnamed.GetStorageInitStateUseCase
import unnamed.LoginViewModel

/**
 * Создаёт [LoginViewModel], получая зависимости из провайдеров.
 */
internal class LoginViewModelProvider(
    val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    val eventTracker: Provider3<ValuePair>,
    val resourcesManager: Provider3<ResourceProvider>,
    val errorMessageFactory: Provider3<SessionService>,
    val passwordFormatResolver: Provider3<ThrowableMapper>,
    val requestUseCase: Provider3<ObdProvider>,
    val deviceInfoProvider: Provider3<GetStorageInitStateUseCase>,
    val sessionStore: Provider3<ResetStorageInitStateUseCase>,
    val networkStatusProvider: Provider3<Binding>,
    val featureTogglesUseCase: IsRegistrationEnabledUseCase
) : Lambda<LoginViewModel>(1), (Any?) -> LoginViewModel {

    /**
     * The argument is ignored. Providers are read on every call rather than at construction, while
     * featureTogglesUseCase is passed as stored. Each property feeds the named parameter beside
     * it, e.g. networkStatusProvider fills featureToggles.
     */
    override fun invoke(it: Any?) = LoginViewModel(
        sessionHolder = appointmentSourceProvider.get(),
        navigationHost = eventTracker.get(),
        resourcesManager = resourcesManager.get(),
        errorMapper = errorMessageFactory.get(),
        errorFormatter = passwordFormatResolver.get(),
        obdProvider = requestUseCase.get(),
        valueWrapper = deviceInfoProvider.get(),
        registrationState = sessionStore.get(),
        featureToggles = networkStatusProvider.get(),
        isRegistrationEnabledUseCase = featureTogglesUseCase
    )
}
