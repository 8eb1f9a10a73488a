package unnamed

import io.reactivex.Single
import ru.syrivel.lk.analyzes.detail.model.builders.AnalysisDetailCellsBuilder
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase

/**
 * [CellListViewModel] для экранов где отображаются анализы
 */
class MedicalTestScreenViewModel(
    // base class fields
    appPrefs: ServiceInfoUseCases,
    featureToggleRepository: ObdProvider,
    schedulers: SchedulersProvider,
    errorProvider: DefaultZeroDataFactory,
    resources: ResourceProvider,
    errorDispatcher: SessionService,
    cellsBuilder: AnalysisDetailCellsBuilder,
    analyticsSource: AnalyticsEventsFactory.AnalysisSource,
    analyticsFactory: AnalyticsEventsProvider,
    eventHandler: EventBusHolder,
    // class fields
    private val analysisId: String,
    private val analysisRepository: ServiceHolder7,
    private val analysisDetailsStore: DownloadAttachmentUseCase,
    isResultReceiveByEmailEnabledUseCase: IsResultReceiveByEmailEnabledUseCase
) : CellListViewModel<MedicalInfoDraft>(
    // base class params
    appPrefs, featureToggleRepository,
    schedulers, errorProvider, errorDispatcher,
    resources, cellsBuilder, analyticsFactory, eventHandler,
    isResultReceiveByEmailEnabledUseCase,
) {

    /**
     * Each call fetches the analysis for the id this screen was created with.
     */
    override fun getCellsSource(): Single<MedicalInfoDraft> {
        return analysisRepository.service.fetchAnalysis(analysisId)
    }

    /**
     * Kotlin runs this before the headerInfo and footerInfo initialisers below, because it comes
     * first in declaration order. The constructor properties are already set by then.
     */
    init {
        loadCells()
    }

    /**
     * The event is tagged with the source's paramValue under the "From" key.
     */
    private val headerInfo: AnalyticsEvent =
        AnalyticsEvent(
            "Medical Test Screen",
            AnalyticsParams.create("From", analyticsSource.paramValue)
        )

    override fun provideHeaderInfo(): AnalyticsEvent? {
        return headerInfo
    }

    private val footerInfo: AnalyticsEvent =
        AnalyticsEventsFactory.medicalTestResultFiltering

    /**
     * Always returns the same filtering event, built once per view model.
     */
    override fun getEmailFilterUseCase(): AnalyticsEvent? {
        return footerInfo
    }

}
