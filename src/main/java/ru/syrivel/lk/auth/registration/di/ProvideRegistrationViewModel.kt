package ru.syrivel.lk.auth.registration.di

import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.AppointmentSourceProvider
import unnamed.Configuration
import unnamed.ExceptionMessageMapper
import unnamed.ObdProvider
import unnamed.OrderedParams
import javax.inject.Provider
import unnamed.RegistrationRequest
import unnamed.RegistrationViewModel
import unnamed.SessionService
import unnamed.TariffHolder

/**
 * Builds one RegistrationViewModel per call and never reads the OrderedParams argument. The
 * request, configuration and text source are fixed when the factory is built and shared by every
 * view model it builds.
 */
internal class ProvideRegistrationViewModel(
    private val schedulers: Provider<AppointmentSourceProvider>,
    private val errorMapper: Provider<ExceptionMessageMapper>,
    private val obdProvider: Provider<ObdProvider>,
    private val sessionService: Provider<SessionService>,
    private val tariffHolder: Provider<TariffHolder>,
    private val registrationRequest: RegistrationRequest,
    private val configuration: Configuration,
    private val appText: AppTextSource
) : (OrderedParams) -> RegistrationViewModel {
    override fun invoke(p1: OrderedParams): RegistrationViewModel {
        // Providers are resolved in this order before the view model is built
        val schedulersValue = schedulers.get()
        val errorMapperValue = errorMapper.get()
        val obdProviderValue = obdProvider.get()
        val sessionServiceValue = sessionService.get()
        val tariffHolderValue = tariffHolder.get()
        // Arguments are positional and follow the constructor, not the resolution order above, so
        // the session service goes second.
        return RegistrationViewModel(
            schedulersValue,
            sessionServiceValue,
            errorMapperValue,
            obdProviderValue,
            registrationRequest,
            tariffHolderValue,
            configuration,
            appText
        )
    }
}
