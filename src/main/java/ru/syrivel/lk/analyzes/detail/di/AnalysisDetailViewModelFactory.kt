/*
 * Builds the MedicalTestScreenViewModel for the analysis detail screen. Eight collaborators are
 * wrapped in InstanceProvider and fetched with get() on each call. The scope, router, download use
 * case and email-toggle use case are held directly, and the arguments supply the analysis id and
 * source.
 */
package ru.syrivel.lk.analyzes.detail.di

import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.analyzes.detail.model.builders.AnalysisDetailCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase
import unnamed.AnalyticsEventsProvider
import unnamed.AppointmentSourceProvider
import unnamed.DownloadAttachmentUseCase
import unnamed.EventBusHolder
import unnamed.InstanceProvider
import unnamed.MedicalTestScreenViewModel
import unnamed.ObdProvider
import unnamed.OrderedParams
import unnamed.ResourceProvider
import unnamed.ServiceHolder7
import unnamed.ServiceInfoUseCases
import unnamed.SessionService

/**
 * Field names here don't follow their types. resourceProvider yields a SessionService,
 * stateProvider a ResourceProvider, dispatcherProvider a ServiceHolder7 and featureFlagsProvider
 * an AnalyticsEventsProvider. Go by the types when wiring.
 */
class AnalysisDetailViewModelFactory constructor(
        private val obdProvider: InstanceProvider<ObdProvider>,
        private val settingsProvider: InstanceProvider<AppointmentSourceProvider>,
        private val arguments: AnalysisDetailArguments,
        private val cellsBuilderProvider: InstanceProvider<AnalysisDetailCellsBuilder>,
        private val resourceProvider: InstanceProvider<SessionService>,
        private val zeroDataProvider: InstanceProvider<DefaultZeroDataFactory>,
        private val stateProvider: InstanceProvider<ResourceProvider>,
        private val dispatcherProvider: InstanceProvider<ServiceHolder7>,
        private val featureFlagsProvider: InstanceProvider<AnalyticsEventsProvider>,
        private val scope: ServiceInfoUseCases,
        private val router: EventBusHolder,
        private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
        private val featureTogglesUseCase: IsResultReceiveByEmailEnabledUseCase
) : (OrderedParams) -> MedicalTestScreenViewModel {

    /**
     * p1 is never read. Every call asks each provider again and returns a new view model.
     */
    override fun invoke(p1: OrderedParams): MedicalTestScreenViewModel {
        val obd = obdProvider.get()
        val settings = settingsProvider.get()
        val builder = cellsBuilderProvider.get()
        val resource = resourceProvider.get()
        val zeroDataFactory = zeroDataProvider.get()
        val state = stateProvider.get()
        val dispatcher = dispatcherProvider.get()
        val analyticsEventsProvider = featureFlagsProvider.get()
        // The arguments are positional, so their order must match the MedicalTestScreenViewModel
        // constructor. The SessionService comes sixth and the ResourceProvider fifth, and the
        // source and id are passed in separate positions.
        return MedicalTestScreenViewModel(
                scope,
                obd,
                settings,
                zeroDataFactory,
                state,
                resource,
                builder,
                arguments.source,
                analyticsEventsProvider,
                router,
                arguments.id,
                dispatcher,
                downloadAttachmentUseCase,
                featureTogglesUseCase
        )
    }
}
