package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType

class DecisionsRepository(
    formatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    private val threadProvider: BookingProvider,
    private val apiService: DecisionsApiService,
    private val sortStore: SortStore,
    private val scheduler2: EhrListResponseHandler,
    private val decisionsStorage: SurveyDecisionUseCase,
    apiEndpointGateway: ApiEndpointGateway
) : DownloadGateway(
        cacheFileProvider,
        viewStateStore,
        downloadCompleteObserver,
        formatter,
        apiEndpointGateway,
        userAgentBuilder
), DecisionsApi {

    private val cache = DecisionsCache()

    /**
     * Runs in order: getDoctor(), then DecisionsFetchFunction for this page and sort type, then
     * DecisionsPageMapper. Each flatMap step starts only after the previous Single succeeds.
     */
    override fun loadDecisions(pageInt: Int, type: DecisionsListSortType) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            SingleFlatMap(threadProvider.getDoctor(), DecisionsFetchFunction(type, this, pageInt)),
                            ActionHandler2(7, scheduler2)
                    ),
                    DecisionsPageMapper
            )

    /**
     * The decision is requested by id before ChatSurveyFunction and DepartmentMapper run; a failed
     * request ends the Single with its error.
     */
    override fun loadDoctor(decisionId: String) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            apiService.getDecision(decisionId),
                            ChatSurveyFunction(2, decisionsStorage)
                    ),
                    DepartmentMapper
            )

    /**
     * Same chain as loadDecisions, with the optional query str passed to the page search.
     */
    override fun loadDoctorsPage(pageInt: Int, str: String?) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            SingleFlatMap(threadProvider.getDoctor(), EhrSearchFunction(this, pageInt, str)),
                            ActionHandler1(3, scheduler2)
                    ),
                    SharedHelpers.doctorsPageMapper
            )

    /**
     * Four ordered stages: short info request, ShortInfoMapper, DispatchingMapper, then
     * DecisionPdfFunction with writeFile. A failing stage skips the rest.
     */
    override fun loadSummary(decisionId: String, writeFile: Boolean) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            SingleFlatMap(
                                    io.reactivex.internal.operators.single.SingleMap(
                                            apiService.getShortInfo(decisionId),
                                            DispatchingCallback(3, sortStore)
                                    ),
                                    ShortInfoMapper
                            ),
                            DispatchingMapper(5, this)
                    ),
                    DecisionPdfFunction(this, writeFile)
            )

}
