/*
 * Builds a SearchToolbarScreen for the cosmetology search from four values obtained through
 * Provider3 plus a fixed FindButtonFlagController, exposed as a function of OrderedParams.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.search.di

import ru.syrivel.lk.common.search.common.FindButtonFlagController

import unnamed.AppointmentSearchParams
import unnamed.AppointmentSourceProvider
import unnamed.ExceptionMessageMapper
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ProviderOfSearchState
import unnamed.SearchToolbarScreen

class ProvideCosmetologyTypesSearchViewModelFunction(
    private val sourceProvider: Provider3<AppointmentSourceProvider>,
    private val doctorsProvider: Provider3<ProviderOfSearchState>,
    private val dataSourceProvider: Provider3<AppointmentSearchParams>,
    private val resourcesProvider: Provider3<ExceptionMessageMapper>,
    private val searchConfig: FindButtonFlagController
) : (OrderedParams) -> SearchToolbarScreen {
    /**
     * p1 is not used; each call asks every Provider3 for its instance again before building the
     * screen.
     */
    override fun invoke(p1: OrderedParams): SearchToolbarScreen {
        val source = sourceProvider.get()
        val doctors = doctorsProvider.get()
        val params = dataSourceProvider.get()
        val resources = resourcesProvider.get()
        // The positional order here is doctors, source, resources, params, searchConfig, which is
        // not the order in which the fields are declared.
        return SearchToolbarScreen(doctors, source, resources, params, searchConfig)
    }
}
