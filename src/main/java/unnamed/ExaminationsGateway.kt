package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.DateTimeFormatter
import retrofit2.Response
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.examinations.model.ExaminationsListSortType

internal class ExaminationsGateway(
    directories: CacheFileProvider,
    viewStateStore: ViewStateStore,
    downloadCompleteObserver: DownloadCompleteObserver,
    dateTimeFormatter: DateTimeFormatter,
    apiEndpointGateway: ApiEndpointGateway,
    userAgentBuilder: UserAgentBuilder,
    @JvmField val apiService: ExaminationsApiService,
    val listSource: SelectedEhrIdStorage,
    @JvmField val detailsSource: EmptyStub2,
    val scheduler3: ExaminationMapper,
    val cache: DateTimeMapper,
    val errorMapper: MedicalInfoMapper2
) : DownloadGateway(
    directories,
    viewStateStore,
    downloadCompleteObserver,
    dateTimeFormatter,
    apiEndpointGateway,
    userAgentBuilder
), ExaminationsApi {

    /**
     * Nothing runs until subscribed. The page request starts only after listSource.getDoctor()
     * emits, and each later step sees only the previous step's result.
     */
    // The page request is the search request; a null status searches with an empty text.
    override fun getExaminationsPage(
        page: Int,
        status: String?
    ) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, pageRequest(SearchExaminationsFunction(this, page, status.orEmpty()))) }
            .let { SingleMap(it, scheduler3) }
            .let { SingleFlatMap(it, Function { result: Optional<ExaminationsState> -> result.toSingle() }) }

    /**
     * Unlike the list calls, this starts straight from the API with no listSource lookup, so it
     * does not wait for the doctor Single.
     */
    override fun getExamination(
        serial: String
    ) =
        apiService.getExamination(serial)
            .let { SingleMap(it, errorMapper) }
            .let { SingleFlatMap(it, Function { result: Optional<Any> -> result.toSingle() }) }

    override fun getExaminationsSorted(
        page: Int,
        type: ExaminationsListSortType
    ) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, pageRequest(ExaminationsRequestMapper(type, this, page))) }
            .let { SingleMap(it, scheduler3) }
            .let { SingleFlatMap(it, Function { result: Optional<ExaminationsState> -> result.toSingle() }) }

    // Same response as the sorted list, so the same mapping to ExaminationsState.
    override fun searchExaminations(
        page: Int,
        text: String
    ) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, pageRequest(SearchExaminationsFunction(this, page, text))) }
            .let { SingleMap(it, scheduler3) }
            .let { SingleFlatMap(it, Function { result: Optional<ExaminationsState> -> result.toSingle() }) }

    /**
     * Short info is fetched first. The selected value is applied only in the last step: true hands the PDF to the
     * downloads, false saves it in the app's files for sharing, as the decisions' PDFs are.
     */
    override fun setExaminationFlag(
        examinationId: String,
        selected: Boolean
    ) =
        apiService.getShortInfo(examinationId)
            .let { SingleMap(it, cache) }
            .let { SingleFlatMap(it, Function { result: Optional<DateTimeFilter> -> result.toSingle() }) }
            .let { SingleMap(it, Function { exam: DateTimeFilter -> createFileDownloadInfo(exam.label.orEmpty(), exam.value.orEmpty(), exam.date) }) }
            // The exam pdf pattern has no query slot.
            .let { SingleFlatMap(it, Function { info: FileDownloadInfo -> if (selected) downloadPdf(PdfType.EXAMINATION, info, "") else SingleMap(apiService.downloadExaminationPdf(info.objectId), DownloadResponseMapper(this, info) as Function<Response<okhttp3.ResponseBody>, FileResult>) }) }

    // The R8 request lambdas are raw Functions from the selected EhrId to the list request.
    @Suppress("UNCHECKED_CAST")
    private fun pageRequest(request: io.reactivex.functions.Function<*, *>) =
        request as Function<EhrId, Single<Response<DocumentListResponse>>>
}
