/*
 * Serves vaccination lists, search pages, short info and full details as RxJava Singles. List and
 * search first fetch the booking from appointmentRepository, then build pages through functions
 * that receive this repository. Short info and full details call VaccinationsApiService directly
 * and pass each response through a cache function. Constructor parameters without val are only
 * forwarded to DownloadGateway.
 */
package unnamed

import unnamed.Single
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.data.vaccinations.api.services.VaccinationsApiService
import ru.syrivel.lk.domain.vaccinations.model.VaccinationsListSortType

internal class VaccinationsRepository2(
    formatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    appointmentRepository: AppointmentRepository,
    private val vaccinationsApi: VaccinationsApiService,
    private val vaccinationCache: VaccinationCache,
    private val infectionCache: InfectionCache,
    private val mapper: VaccinationsMapper,
    apiEndpointGateway: ApiEndpointGateway
) : DownloadGateway(
    cacheFileProvider,
    viewStateStore,
    downloadCompleteObserver,
    formatter,
    apiEndpointGateway,
    userAgentBuilder), VaccinationsRepository {

    /**
     * Stored as a property because plain constructor parameters are not visible inside member
     * functions.
     */
    private val dataSource = appointmentRepository

    /**
     * Each booking flows into VaccinationsSortFunction with sort and pageSize, then
     * SortedPageMapperFunction with mapper, then VaccinationsListMapper.
     */
    override fun loadVaccinationsSorted(pageSize: Int, sort: VaccinationsListSortType): Single<PageVaccinations> {
        return dataSource
            .getBooking()
            .flatMap(VaccinationsSortFunction(sort, this, pageSize))
            .map(SortedPageMapperFunction(8, mapper))
            .flatMap(VaccinationsListMapper)
    }

    override fun loadSearchPage(pageSize: Int, text: String): Single<OptionalSearchVaccinations> {
        return dataSource
            .getBooking()
            .flatMap(VaccinationsSearchFunction(this, pageSize, text))
            .map(SearchPageMapperFunction(5, mapper))
            .flatMap(OptionalVaccinationsMapper)
    }

    /**
     * allInfo and infectionType reach only the last step, after both infectionCache and this
     * repository have been applied.
     */
    override fun loadShortInfo(vaccinationId: String, infectionType: String, allInfo: Boolean): Single<OptionalShortVaccination> {
        return vaccinationsApi
            .getShortInfo(vaccinationId, infectionType)
            .map(InfectionCacheFunction(3, infectionCache))
            .flatMap(OptionalShortVaccinationMapper)
            .map(ShortInfoMapFunction(3, this))
            .flatMap(ShortInfoFunction(this, allInfo, infectionType))
    }

    /**
     * Only VaccinationCacheFunction sees vaccinationCache before VaccinationResponseMapper builds
     * the FullInfection.
     */
    override fun getVaccination(vaccinationId: Long, infectionType: String): Single<FullInfection> {
        return vaccinationsApi
            .getVaccination(vaccinationId, infectionType)
            .map(VaccinationCacheFunction(3, vaccinationCache))
            .flatMap(VaccinationResponseMapper)
    }

}
