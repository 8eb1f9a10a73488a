/*
 * Builds the appointment type search view model from the injected search delegate, event tracker
 * and find-button flag controller. The OrderedParams passed in are never read.
 */
package ru.syrivel.lk.appointments.make.appointmentType.search.di

import ru.syrivel.lk.appointments.make.appointmentType.search.model.SearchAppointmentTypeDelegate
import ru.syrivel.lk.common.search.common.FindButtonFlagController
import unnamed.AppointmentTypeSearchViewModel
import unnamed.OrderedParams
import unnamed.EventTracker

class SearchAppointmentTypeViewModelFactory(
    private val delegate: SearchAppointmentTypeDelegate,
    private val featureToggleProvider: EventTracker,
    private val pagingState: FindButtonFlagController,
) : (OrderedParams) -> AppointmentTypeSearchViewModel {
    /**
     * Each call returns a new view model, and all of them share the same three dependency
     * instances held by this factory.
     */
    override fun invoke(params: OrderedParams): AppointmentTypeSearchViewModel {
        return AppointmentTypeSearchViewModel(
            searchDelegate = delegate,
            analyticsTracker = featureToggleProvider,
            toolbarConfigurationDelegate = pagingState
        )
    }
}
