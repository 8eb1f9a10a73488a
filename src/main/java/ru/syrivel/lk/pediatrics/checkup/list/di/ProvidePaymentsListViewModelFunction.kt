/*
 * Creates a PatientDataViewModel for a dependency-injection factory that works through
 * ValueFunction. The factory holds seven providers. On each invoke it calls get() on every
 * provider and passes each result to the constructor by parameter name.
 */
package ru.syrivel.lk.pediatrics.checkup.list.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AppointmentSourceProvider
import unnamed.BoxedPayload
import unnamed.CellsBuilder
import unnamed.OrderedParams
import unnamed.PatientDataViewModel
import unnamed.Provider3
import unnamed.ResultHolder4
import unnamed.ServiceProvider
import unnamed.SessionService
import unnamed.ValueFunction

/**
 * Fields store providers rather than resolved values, so no dependency is fetched until invoke
 * runs.
 */
internal class ProvidePaymentsListViewModelFunction(
    private val schedulersProvider: Provider3<AppointmentSourceProvider>,
    private val getAllDataUseCaseProvider: Provider3<ResultHolder4>,
    private val updateUseCaseProvider: Provider3<BoxedPayload>,
    private val cellsBuilderProvider: Provider3<CellsBuilder>,
    private val zeroDataFactoryProvider: Provider3<DefaultZeroDataFactory>,
    private val eventTrackerProvider: Provider3<SessionService>,
    private val selectedEhrAppointmentDataProviderFabricProvider:
            Provider3<ServiceProvider>
) : ValueFunction {
    /**
     * The OrderedParams argument is never read. The return type is Any, so callers must cast the
     * result to PatientDataViewModel.
     */
    override operator fun invoke(it: OrderedParams): Any {
        // Named arguments tie each provider to its constructor parameter, so reordering lines here
        // cannot swap dependencies.
        return PatientDataViewModel(
                schedulers = schedulersProvider.get(),
                getAllDataUseCase = getAllDataUseCaseProvider.get(),
                updateUseCase = updateUseCaseProvider.get(),
                cellsBuilder = cellsBuilderProvider.get(),
                zeroDataFactory = zeroDataFactoryProvider.get(),
                eventTracker = eventTrackerProvider.get(),
                selectedAppointmentDataProviderFactory =
                selectedEhrAppointmentDataProviderFabricProvider.get()
            )
    }
}
