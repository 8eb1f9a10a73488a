/*
 * Builds a DoctorSearchViewModel on each invoke, taking the session service and the search
 * delegate from their providers and reusing the one find-button controller given at construction.
 */
package ru.syrivel.lk.appointments.make.doctors.search.di

import ru.syrivel.lk.appointments.make.doctors.search.model.DoctorsSearchViewModelDelegate
import ru.syrivel.lk.common.search.common.FindButtonFlagController
import unnamed.DoctorSearchViewModel
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.SessionService
import unnamed.ValueFunction

class DoctorSearchViewModelFactory(
    private val sessionServiceProvider: Provider3<SessionService>,
    private val specialitiesProvider: Provider3<DoctorsSearchViewModelDelegate>,
    private val searchCommon: FindButtonFlagController
) : ValueFunction<OrderedParams, Any> {

    /**
     * The ordered params are not read, and every call builds a new view model.
     */
    override fun invoke(p1: OrderedParams): Any {
        return DoctorSearchViewModel(
            sessionServiceProvider.get(),
            specialitiesProvider.get(),
            searchCommon
        )
    }
}
