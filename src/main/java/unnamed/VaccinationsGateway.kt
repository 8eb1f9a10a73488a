package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.data.vaccinations.api.services.VaccinationsApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel
import ru.syrivel.lk.domain.vaccinations.model.VaccinationsListSortType

/**
 * The vaccinations source over VaccinationsApiService (nothing implemented VaccinationsRepository): pages of the selected
 * EHR's vaccinations, sorted (the list) or searched, 20 a page, mapped to VaccinationsState by VaccinationsPageHandler.
 * The sort goes out as the sort type's name, descending by date and ascending otherwise (as VaccinationsListMapper sends it).
 */
internal class VaccinationsGateway(
    formatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    private val selectedEhr: SelectedEhrIdStorage,
    private val apiService: VaccinationsApiService,
    private val pageHandler: VaccinationsPageHandler,
    apiEndpointGateway: ApiEndpointGateway
) : DownloadGateway(cacheFileProvider, viewStateStore, downloadCompleteObserver, formatter, apiEndpointGateway, userAgentBuilder),
    VaccinationsRepository {

    override fun sortVaccinations(page: Int, sortType: VaccinationsListSortType): SingleFlatMap<*, *> {
        val direction = if (sortType == VaccinationsListSortType.DATE) DirectionTypeModel.DESC else DirectionTypeModel.ASC
        return loadPage { ehrId -> apiService.getVaccinations(ehrId.value, page, sortType.toString(), 20, direction.name) }
    }

    /** The search page: tokenId is the search text. */
    override fun loadVaccinations(page: Int, tokenId: String): SingleFlatMap<*, *> =
        loadPage { ehrId -> apiService.searchForVaccinations(ehrId.value, page, tokenId, 20) }

    /**
     * The vaccination's PDF: shared from the app's cache (ignoreException false) or handed to the downloads (true), as the
     * decisions' PDFs are. The short-info response (DataResponse) carries no title or date, so the file is named by the id.
     */
    override fun loadResults(vaccinationId: String, tokenId: String, ignoreException: Boolean): SingleFlatMap<*, *> {
        val info = createFileDownloadInfo(vaccinationId, vaccinationId, null as DateTimeModel?)
        if (ignoreException) return downloadPdf(DownloadGateway.PdfType.VACCINE, info, tokenId)
        return SingleFlatMap(apiService.downloadVaccinationPdf(vaccinationId, tokenId), Function { response: Any ->
            Single.just(ApiCallFunction(2, this, info).apply(response))
        })
    }

    /** One vaccination's response as the detail's model; the doctor's photo by the doctor's id, as the appointments' photos. */
    private val vaccinationMapper =
        FullVaccinationResponseMapper(pageHandler.errorBodyConverter, DateTimeFormatter2Impl(ApiUrlBuilder(apiEndpointGateway)))

    /**
     * One vaccination as VaccinationModel (the detail's cells read it); an error or empty response fails the single.
     */
    override fun getVaccination(organizationId: Long, vaccinationId: String): SingleFlatMap<*, *> =
        SingleFlatMap(
            SingleMap(apiService.getVaccination(organizationId, vaccinationId), vaccinationMapper),
            Function { vaccination: Optional<VaccinationModel> -> vaccination.toSingle() }
        )

    private fun loadPage(request: (EhrId) -> Single<retrofit2.Response<InfectionsResponse>>): SingleFlatMap<*, *> =
        SingleFlatMap(
            SingleMap(
                SingleFlatMap(selectedEhr.getDoctor(), Function { ehrId: EhrId -> request(ehrId) }),
                pageHandler
            ),
            Function { page: Optional<VaccinationsState> -> page.toSingle() }
        )
}

/**
 * One page of the vaccinations response as VaccinationsState: the records with the page and page count; an access-denied error
 * is the empty list (as the decisions' page handler treats it), any other error fails.
 */
internal class VaccinationsPageHandler(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<InfectionsResponse, VaccinationsState>(errorBodyConverter) {

    override fun mapResponse(response: InfectionsResponse): VaccinationsState {
        // Missing data gives an empty page with page and total -1, as the decisions' page handler has it.
        val records = response.data ?: return VaccinationsState.Success(emptyList(), -1, -1)
        return VaccinationsState.Success(
            records.map {
                VaccinationRecord(
                    it.id, it.infection.orEmpty(), it.date?.let(::DateTimeModel), it.infectionType.orEmpty(),
                    it.vaccine.orEmpty(), it.procedure.orEmpty()
                )
            },
            response.pagination?.page.intOrMinusOne(),
            response.pagination?.totalPages.intOrMinusOne()
        )
    }

    override fun handleErrorBody(errorBody: ErrorBody): VaccinationsState {
        if (errorBody.code == "COMMON_ERROR_ACCESS_DENIED") return VaccinationsState.Empty
        throw IllegalStateException("Common error occurred on server side")
    }
}
