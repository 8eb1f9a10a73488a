/*
 * Builds a ToolbarScreen for the diagnostics search by taking four dependencies from their
 * providers and adding a FindButtonFlagController as the toolbar configuration delegate. The
 * ordered parameters passed in are never read.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.search.di

import ru.syrivel.lk.common.search.common.FindButtonFlagController

import unnamed.AppointmentSearchParams
import unnamed.AppointmentSourceProvider
import unnamed.ExceptionMessageMapper
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ProviderOfSearchState
import unnamed.ToolbarScreen
import unnamed.ValueFunction

class ToolbarScreenFactory(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val searchStateProvider: Provider3<ProviderOfSearchState>,
    private val searchParamsProvider: Provider3<AppointmentSearchParams>,
    private val errorMapperProvider: Provider3<ExceptionMessageMapper>,
    private val findButtonFlagController: FindButtonFlagController
) : ValueFunction<OrderedParams, ToolbarScreen> {
    /**
     * Each call asks all four providers again and returns a new ToolbarScreen.
     */
    override fun invoke(args: OrderedParams): ToolbarScreen {
        // Providers are resolved in this order before the view model is built
        val appointmentSource = appointmentSourceProvider.get()
        val providerOfSearchState = searchStateProvider.get()
        val searchParams = searchParamsProvider.get()
        val exceptionMessageMapper = errorMapperProvider.get()
        // Every screen this factory builds gets the one FindButtonFlagController that was given to
        // the constructor.
        return ToolbarScreen(
            searchStateProvider = providerOfSearchState,
            appointmentSourceProvider = appointmentSource,
            exceptionMessageMapper = exceptionMessageMapper,
            searchParams = searchParams,
            toolbarConfigurationDelegate = findButtonFlagController
        )
    }
}
