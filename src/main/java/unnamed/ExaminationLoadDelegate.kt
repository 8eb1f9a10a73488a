/*
 * Supplies one examination's data to the generic cell-list view model. Constructor dependencies
 * are forwarded to CellListViewModel, the cells come from the repository for examinationId, and
 * the overrides return two fixed analytics events. Loading starts as soon as an instance is built.
 */
package unnamed

import io.reactivex.Single
import unnamed.ExaminationsApi as ExaminationRepository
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
    eventTracker: SessionService,
    medicalInfoBuilder: MedicalInfoBuilder,
    source: AnalyticsEventsFactory.ExaminationSource,
    defaultAnalyticsEvents: DefaultAnalyticsEvents,
    eventBusHolder: EventBusHolder,
    val examinationId: String,
    private val repository: ExaminationRepository,
    val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    featureToggles: IsResultReceiveByEmailEnabledUseCase
) : CellListViewModel<MedicalInfoDraft>(
    serviceInfoUseCase = serviceInfoUseCases,
    obdProvider = obdProvider,
    schedulers = schedulerProvider,
    zeroDataProvider = defaultZeroDataFactory,
    filterListener = eventTracker,
    resourcesManager = resourcesManager,
    cellBuilder = medicalInfoBuilder,
    presenter = defaultAnalyticsEvents,
    medicalResultEventDelegate = eventBusHolder,
    isResultReceiveByEmailEnabledUseCase = featureToggles
) {
    /**
     * Load event named "Examination Screen", tagging the source's paramValue under "From".
     */
    private val header = AnalyticsEvent(
        "Examination Screen",
        AnalyticsParams.of("From", source.paramValue)
    )
    private val footer =
        AnalyticsEventsFactory.examinationResultFiltering

    override fun getLoadEvent(): AnalyticsEvent = header

    /**
     * The repository result is cast to Single<MedicalInfoDraft>; the cast is unchecked because of
     * the generic type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCellsSource(): Single<MedicalInfoDraft> = repository.getExamination(examinationId) as Single<MedicalInfoDraft>

    override fun getEmailFilterUseCase(): AnalyticsEvent = footer

    /**
     * Kept after the header and footer initializers, because Kotlin runs initializers in source
     * order, so loadCells can read both through the overrides.
     */
    init {
        loadCells()
    }
}
