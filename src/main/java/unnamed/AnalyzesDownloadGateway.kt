/*
 * Implements AnalyzesService on top of DownloadGateway by building RxJava Single chains. Each
 * public method starts from either an apiService request or sessionProvider.getSession(), then
 * wraps that source in SingleMap and SingleFlatMap stages driven by helper function objects,
 * several of which receive this gateway so later stages can call back into it. Building the chain
 * subscribes to nothing, so no request runs until the caller subscribes to the returned Single,
 * and an error at any stage ends the whole chain.
 */
package unnamed

import unnamed.Single
import io.reactivex.internal.operators.single.SingleFlatMap

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.clinic.model.IndexedMapper
import ru.syrivel.lk.data.analyzes.api.services.AnalyzesApiService
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.domain.analyzes.model.AnalyzesListSortType
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

/**
 * The superclass gets six of the constructor's dependencies in its own argument order, which
 * differs from this constructor's order; dateFormatter is both passed up and kept as a private
 * property.
 */
class AnalyzesDownloadGateway(
    private val dateFormatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    private val apiService: AnalyzesApiService,
    private val ioScheduler: SchedulerProvider,
    private val contextProvider: ContextProvider,
    private val cache: FeedbackErrorMapper,
    viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    private val sessionProvider: SessionProvider,
    private val analysisMapper: MedicalInfoMapper2,
    apiEndpointGateway: ApiEndpointGateway
) : DownloadGateway(
    cacheFileProvider,
    viewStateStore,
    downloadCompleteObserver,
    dateFormatter,
    apiEndpointGateway,
    userAgentBuilder
), AnalyzesService {

    private val sharedHolder: EmptyHolder = EmptyHolder()

    override fun getAnalyzesWithFlag(
        analysisId: String,
        isUploaded: Boolean
    ): Single<*> {
        // The stages run in sequence: the short-info response is mapped, flattened into a new
        // Single, mapped again with this gateway, and finally flat-mapped with isUploaded captured
        // in the last stage.
        val shortInfo = apiService.getShortInfo(analysisId)
        // Building SingleMap directly matches shortInfo.map(...) but skips the RxJavaPlugins
        // assembly hook that Single.map would apply.
        val mapped = io.reactivex.internal.operators.single.SingleMap(shortInfo, IndexedMapper(1, ioScheduler))
        val flattened = SingleFlatMap(mapped, FormatHelper.SECONDARY)
        val handled = io.reactivex.internal.operators.single.SingleMap(flattened, GatewayAction(0, this))
        return SingleFlatMap(handled, CallbackDispatcher(this, isUploaded))
    }

    override fun getAnalyzesSorted(
        pageNumber: Int,
        sortType: AnalyzesListSortType?
    ): Single<*> {
        // The session is the source, so the page request is built only after a session is emitted;
        // a null sortType is passed on unchanged.
        val session = sessionProvider.getSession()
        val page = SingleFlatMap(session, AnalyzesListMapper(this, sortType, pageNumber))
        val handled = io.reactivex.internal.operators.single.SingleMap(page, ConsumerAdapter(2, contextProvider))
        return SingleFlatMap(handled, AnalyzesPageMapper.INSTANCE)
    }

    override fun getMedicalResults(
        analysisId: String?,
        analysisDate: String?,
        analysisNumber: DateModel?,
        referenceColor: Long?,
        resultType: MedicalResultType?
    ): Single<*> {
        // Only the session gates this call, and all five nullable arguments go unchanged to the
        // flat-map function.
        val session = sessionProvider.getSession()
        return SingleFlatMap(
            session,
            ConfidentialAnalysisMapper(
                this,
                analysisId,
                resultType,
                analysisDate,
                analysisNumber,
                referenceColor
            )
        )
    }

    /**
     * No session is fetched first here; categoryId goes straight to the API even when null, and
     * this is the only method with a typed result.
     */
    override fun getAnalyzesDetails(categoryId: String?): Single<InfoDetailCell> {
        val analysis = apiService.getAnalysis(categoryId)
        val mapped = io.reactivex.internal.operators.single.SingleMap(analysis, SwitchFunction2(5, analysisMapper))
        return SingleFlatMap(mapped, CommonUtils2)
    }

    override fun getAnalyzesById(
        chatId: Int,
        messageText: String?
    ): Single<Any> {
        val session = sessionProvider.getSession()
        // chatId and messageText are captured when the chain is built and used only once the
        // session arrives.
        val analysis = SingleFlatMap(session, AnalysisIdMapper(this, chatId, messageText))
        val handled = io.reactivex.internal.operators.single.SingleMap(analysis, IndexedCallback(3, contextProvider))
        return SingleFlatMap(handled, MediaFileUtils)
    }
}
