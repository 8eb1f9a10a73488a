package ru.syrivel.lk.auth.registration.di

import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.DateParser
import unnamed.EventTracker
import unnamed.ExceptionMessageMapper
import unnamed.ObdProvider
import unnamed.SchedulerProvider
import unnamed.Provider3
import unnamed.RegistrationViewModel
import unnamed.TariffHolder
import unnamed.RegistrationUseCase

/**
 * Builds one RegistrationViewModel per call and never reads its argument. The
 * step-1 use case, date parser and text source are fixed when the factory is built and shared by every
 * view model it builds.
 */
internal class ProvideRegistrationViewModel(
    private val schedulers: Provider3<SchedulerProvider>,
    private val errorMapper: Provider3<ExceptionMessageMapper>,
    private val obdProvider: Provider3<ObdProvider>,
    private val sessionService: Provider3<EventTracker>,
    private val tariffHolder: Provider3<TariffHolder>,
    private val registrationRequest: RegistrationUseCase,
    private val configuration: DateParser,
    private val appText: AppTextSource
) : (Any?) -> RegistrationViewModel {
    override fun invoke(p1: Any?): RegistrationViewModel {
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
