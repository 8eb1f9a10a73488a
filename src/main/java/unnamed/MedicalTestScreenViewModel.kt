/*
 * Loads the details of one analysis, identified by analysisId, and hands them to the
 * CellListViewModel base class as cells. The base class also gets two fixed analytics events from
 * this class. getCellsSource reads from the repository's service, and the two events are built
 * once when the object is constructed. Loading starts from the init block, so the first fetch
 * begins as soon as the object exists.
 */
package unnamed

import unnamed.Single
import unnamed.AppointmentSourceProvider as SchedulersProvider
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
    val analysisId: String,
    private val analysisRepository: ServiceHolder7,
    val analysisDetailsStore: DownloadAttachmentUseCase,
    isResultReceiveByEmailEnabledUseCase: IsResultReceiveByEmailEnabledUseCase
) : CellListViewModel<MedicalInfoDraft>(
    // base class params
    appPrefs, featureToggleRepository,
    schedulers, errorProvider, errorDispatcher,
    resources, cellsBuilder, analyticsFactory, eventHandler,
    isResultReceiveByEmailEnabledUseCase,
) {

    override fun getCellsSource(): Single<MedicalInfoDraft> {
        // The generic cast is unchecked, so it is not verified when the Single is created; the
        // item's type is only checked where it is read as MedicalInfoDraft.
        @Suppress("UNCHECKED_CAST")
        return analysisRepository.service.getAnalyzesDetails(analysisId) as Single<MedicalInfoDraft>
    }

    /**
     * analyticsSource is a plain constructor parameter, not a property, so its paramValue can only
     * be read here, while the object is being initialised.
     */
    private val headerInfo: AnalyticsEvent =
        AnalyticsEvent(
            "Medical Test Screen",
            AnalyticsParams.create("From", analyticsSource.paramValue)
        )

    /**
     * The same event instance is returned on every call.
     */
    override fun getLoadEvent(): AnalyticsEvent {
        return headerInfo
    }

    /**
     * Read from the factory once, when the object is constructed.
     */
    private val footerInfo: AnalyticsEvent =
        AnalyticsEventsFactory.medicalTestResultFiltering

    /**
     * Returns the filtering event stored at construction.
     */
    override fun getEmailFilterUseCase(): AnalyticsEvent {
        return footerInfo
    }

    /**
     * Kotlin runs this after the headerInfo and footerInfo initialisers above, because it comes
     * last in declaration order. The constructor properties are already set by then.
     */
    init {
        loadCells()
    }

}
