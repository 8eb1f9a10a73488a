package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import retrofit2.Response
import ru.syrivel.lk.data.analyzes.api.services.AnalyzesApiService
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.domain.analyzes.model.AnalyzesListSortType
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

/**
 * The lab results (medical-test) queries over AnalyzesApiService, written from AnalyzesService's callers and the first-commit
 * AnalyzesDownloadGateway's steps (that file is another version of the interface): the detail through the medical-info mapper,
 * the result's PDF download, the list and search pages of the selected EHR (20 a page), the confidential-result request
 * (ConfidentialResultsRepository's, which the request dialog sends).
 */
internal class AnalyzesGateway(
    directories: CacheFileProvider,
    viewStateStore: ViewStateStore,
    downloadCompleteObserver: DownloadCompleteObserver,
    private val dateFormatter: DateTimeFormatter,
    apiEndpointGateway: ApiEndpointGateway,
    userAgentBuilder: UserAgentBuilder,
    private val apiService: AnalyzesApiService,
    private val listSource: SelectedEhrIdStorage,
    private val errorBodyConverter: ServiceProxyFactory,
    private val analysisMapper: MedicalInfoMapper2
) : DownloadGateway(
    directories,
    viewStateStore,
    downloadCompleteObserver,
    dateFormatter,
    apiEndpointGateway,
    userAgentBuilder
), AnalyzesService {

    /** The result's short info gives the file's name and date; the analysis pattern has no query slot, so the flag adds nothing. */
    override fun getAnalyzesWithFlag(count: String, fromLast: Boolean) =
        apiService.getShortInfo(count)
            .let { SingleMap(it, ShortInfoMapper(errorBodyConverter)) }
            .let { SingleFlatMap(it, Function { result: Optional<VaccinationResponse.VaccinationData> -> result.toSingle() }) }
            .let { SingleMap(it, Function { data: VaccinationResponse.VaccinationData -> createFileDownloadInfo(data.oid.orEmpty(), data.title.orEmpty(), data.creationDate?.let { date -> DateTimeModel(date) }) }) }
            .let { SingleFlatMap(it, Function { info: FileDownloadInfo -> downloadPdf(PdfType.ANALYSIS, info, "") }) }

    /** The API's sort names: DATE_TAKEN is sent as DATE_TEST. */
    override fun getAnalyzesSorted(count: Int, sortType: AnalyzesListSortType) =
        listSource.getDoctor()
            .let {
                SingleFlatMap(it, Function { ehrId: EhrId ->
                    apiService.getAnalyzes(ehrId.value, count, if (sortType == AnalyzesListSortType.STATUS) "STATUS" else "DATE_TEST", 20)
                })
            }

    override fun getAnalyzesById(id: Int, ehrID: String) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, Function { ehrId: EhrId -> apiService.searchForAnalyzes(ehrId.value, id, ehrID, 20) }) }

    private val confidentialResults = ConfidentialResultsRepository(apiService, listSource, dateFormatter)

    /** The e-mail, name, date and result id (the interface's names) go to the confidential-result request. */
    override fun getMedicalResults(
        ehrId: String,
        startDate: String?,
        endDate: DateModel?,
        pageSize: Long?,
        serviceStatus: MedicalResultType
    ) = confidentialResults.requestConfidentialResults(ehrId, startDate, endDate, pageSize, serviceStatus)

    /** The one query without the EHR step: the result by its id, mapped to the medical-info model. */
    override fun getAnalyzesDetails(id: String) =
        apiService.getAnalysis(id)
            .let { SingleMap(it, analysisMapper) }
            .let { SingleFlatMap(it, Function { result: Optional<Any> -> result.toSingle() }) }

    private class ShortInfoMapper(errorBodyConverter: ServiceProxyFactory) :
        AbstractResponseHandler<VaccinationResponse, VaccinationResponse.VaccinationData>(errorBodyConverter) {
        override fun mapResponse(response: VaccinationResponse) = response.data
    }
}
