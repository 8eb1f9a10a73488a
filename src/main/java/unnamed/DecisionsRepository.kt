/*
 * Loads decision lists, single decisions, doctor pages and PDF summaries as RxJava Singles. Each
 * one is a chain of SingleFlatMap and SingleMap operators. Both paged loaders start from
 * threadProvider.getDoctor() and flat-map into a fetch function that receives this repository and
 * the page. They map that response through ActionHandler2(7, scheduler2) and then flat-map the
 * result through DecisionsPageMapper. File download support comes from DownloadGateway, which
 * receives six of the constructor dependencies; the rest are kept as private or JVM fields.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.Single
import io.reactivex.functions.Function
import renrerel.kotlin.datetime.model.DateTimeModel

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType

/**
 * formatter, downloadCompleteObserver, cacheFileProvider, viewStateStore, userAgentBuilder and
 * apiEndpointGateway are plain parameters, so they reach only the DownloadGateway constructor and
 * are not stored here.
 */
internal class DecisionsRepository(
    formatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    private val threadProvider: SelectedEhrIdStorage,
    @JvmField val apiService: DecisionsApiService,
    private val sortStore: ShortInfoResponseMapper,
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

    /**
     * Each repository instance creates its own DecisionsCache, exposed as a plain JVM field.
     */
    @JvmField val cache = DecisionsCache()

    /**
     * DecisionsFetchFunction gets the sort type, this repository and pageInt. The cast to
     * Function<Any, Single<Any>> lets it fit SingleFlatMap's generic parameters. An error at any
     * stage ends the returned Single, and the later mapper and DecisionsPageMapper do not run.
     */
    override fun loadDecisions(pageInt: Int, type: DecisionsListSortType) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            SingleFlatMap(threadProvider.getDoctor(), DecisionsFetchFunction(type, this, pageInt) as Function<Any, Single<Any>>),
                            ActionHandler2(7, scheduler2)
                    ),
                    DecisionsPageMapper
            )

    /**
     * The decision is requested by id before its mapper runs and the result is unwrapped; a failed
     * request ends the Single with its error.
     */
    override fun loadDoctor(decisionId: String) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            apiService.getDecision(decisionId),
                            decisionsStorage
                    ),
                    Function { decision: Optional<SurveyDecision> -> decision.toSingle() }
            )

    /**
     * Same pipeline as loadDecisions, except that EhrSearchFunction receives the search string str
     * in place of a sort type.
     */
    override fun loadDoctorsPage(pageInt: Int, str: String) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            SingleFlatMap(threadProvider.getDoctor(), EhrSearchFunction(this, pageInt, str) as Function<Any, Single<Any>>),
                            ActionHandler2(7, scheduler2)
                    ),
                    DecisionsPageMapper
            )

    /**
     * Four ordered stages: short info request and its mapper, the info unwrapped, its file info, then
     * DecisionPdfFunction with writeFile. A failing stage skips the rest.
     */
    override fun loadSummary(decisionId: String, writeFile: Boolean) =
            SingleFlatMap(
                    io.reactivex.internal.operators.single.SingleMap(
                            SingleFlatMap(
                                    io.reactivex.internal.operators.single.SingleMap(
                                            apiService.getShortInfo(decisionId),
                                            sortStore
                                    ),
                                    Function { info: Optional<DecisionShortInfo.DataItem?> -> info.toSingle() }
                            ),
                            Function { info: DecisionShortInfo.DataItem? -> createFileDownloadInfo(info!!.id.toString(), info.title.orEmpty(), info.creationDate?.let(::DateTimeModel)) }
                    ),
                    DecisionPdfFunction(this, writeFile) as Function<Any, Single<Any>>
            )

}
