/*
 * Adapts the AppointmentPatientViewModel constructor to a function type for dependency wiring. The
 * four dependencies captured at construction are forwarded by name into each view model that
 * invoke builds.
 */
package ru.syrivel.lk.recommendations.personal.screen.di

import unnamed.AppointmentPatientViewModel
import unnamed.AppointmentSourceProvider
import unnamed.ItemHolder7
import unnamed.OrderedParams
import unnamed.ServiceInfoRepository
import unnamed.ServiceProvider

/** Creates the personal recommendation screen's view model from the captured dependencies. */
internal class PersonalRecommendationViewModelFunction(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val repository: ServiceProvider,
    private val analytics: ItemHolder7,
    private val navigator: ServiceInfoRepository,
) : (OrderedParams) -> AppointmentPatientViewModel {
    /**
     * Each call constructs a fresh view model, so two calls never share an instance, though they
     * share the same captured dependencies.
     */
    override fun invoke(params: OrderedParams): AppointmentPatientViewModel {
        return AppointmentPatientViewModel(
            appointmentSourceProvider = appointmentSourceProvider,
            repository = repository,
            analytics = analytics,
            navigator = navigator,
        )
    }
}
