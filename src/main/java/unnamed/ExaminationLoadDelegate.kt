package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase

/**
 * ViewModel for results medical info fetch and interaction.
 */
class ExaminationLoadDelegate(
    serviceInfoUseCases: ServiceInfoUseCases,
    obdProvider: ObdProvider,
    schedulerProvider: SchedulerProvider,
    defaultZeroDataFactory: DefaultZeroDataFactory,
    resourcesManager: ResourcesManager,
    eventTracker: EventTracker,
    medicalInfoBuilder: MedicalInfoBuilder,
    source: AnalyticsEventsFactory.ExaminationSource,
    defaultAnalyticsEvents: DefaultAnalyticsEvents,
    eventBusHolder: EventBusHolder,
    private val examinationId: String,
    private val repository: ExaminationRepository,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    featureToggles: IsResultReceiveByEmailEnabledUseCase
) : CellListViewModel<MedicalInfoDraft>(
    serviceInfoUseCases = serviceInfoUseCases,
    obdProvider = obdProvider,
    schedulerProvider = schedulerProvider,
    defaultZeroDataFactory = defaultZeroDataFactory,
    eventTracker = eventTracker,
    resourcesManager = resourcesManager,
    medicalInfoBuilder = medicalInfoBuilder,
    downloadAttachmentUseCase = defaultAnalyticsEvents,
    eventBusHolder = eventBusHolder,
    featureToggles = featureToggles
) {
    /**
     * Built once per instance; the "From" parameter records which examination source opened the
     * screen.
     */
    private val header = AnalyticsEvent(
        "Examination Screen",
        AnalyticsParams.of("From", source.paramValue)
    )
    private val footer =
        AnalyticsEventsFactory.examinationResultFiltering

    override fun getHeader(): AnalyticsEvent = header

    /**
     * Every load requests medical info for the single examinationId fixed at construction.
     */
    override fun getCellsSource(): Result3<MedicalInfoDraft> = repository.api.getMedicalInfo(examinationId)

    /**
     * Returns the same result-filtering event on every call.
     */
    override fun getEmailFilterUseCase(): AnalyticsEvent = footer

    /**
     * Runs at construction, so loading starts at once; header and footer are declared above, so
     * they are already set when it runs.
     */
    init {
        loadCells()
    }
}
