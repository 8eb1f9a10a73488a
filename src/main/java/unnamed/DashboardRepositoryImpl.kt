/*
 * Builds the dashboard's RxJava requests for the currently selected EHR. Each fetch method starts
 * from selectedEhrIdStorage.getDoctor() and flat-maps the emitted EhrId into one request: the
 * whole dashboard through DashboardGateway, current or survey appointments, configurable banners,
 * or the latest results. The two appointment loaders share one pipeline. They map the API response
 * into Optional<AppointmentsState>, keep the appointments only from a Success state, and turn any
 * error into an empty list. The PIN flag is read from and written to ecoCollapseStateStorage
 * directly.
 */
package unnamed

import unnamed.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.data.dashboard.api.services.DashboardApiService
import ru.syrivel.lk.data.dashboard.gateways.DashboardGateway
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

internal class DashboardRepositoryImpl(
    @JvmField val dateFormatter: DateTimeFormatter,
    @JvmField val schedulers: AppointmentSourceProvider,
    @JvmField val appointmentsListFutureResponseMapper: AppointmentsListFutureResponseMapper,
    @JvmField val appointmentsListPastResponseMapper: BannerVisibilityFilter,
    @JvmField val selectedEhrIdStorage: SelectedEhrIdStorage,
    @JvmField val dashboardApiService: DashboardApiService,
    @JvmField val bannersMapper: DashboardBannerMapper,
    @JvmField val ecoDispatcher: EcoResponseMapper,
    @JvmField val ecoCollapseStateStorage: EcoCollapseStateStorage,
    val bannerCache: EcoStepStorage,
    @JvmField val mapper: SummarySectionsMapper,
    @JvmField val bannerLocations: ConfigurableBannerGetUseCase,
    @JvmField val referralSource: SingleFlatMapProvider
) : PinAuthRepository {
    // The whole dashboard for the selected EHR (DashboardGateway zips its sections).
    @Suppress("UNCHECKED_CAST")
    override fun fetchResults(date: String, featureToggles: FeatureToggles): SingleFlatMap<*, *> {
        // The gateway receives this repository together with the date and toggles. The unchecked
        // cast lets SingleFlatMap accept it as the mapper from EhrId to a SingleSource.
        val gateway = DashboardGateway(this, date, featureToggles) as Function<EhrId, SingleSource<Any>>
        // Nothing is requested until the selected EhrId single emits, and an error there fails the
        // whole dashboard request.
        return SingleFlatMap(selectedEhrIdStorage.getDoctor(), gateway)
    }

    fun loadCurrentAppointments(
        organizationId: Long,
        tokenId: String?
    ): SingleResumeNext<List<AppointmentModel>> {
        // A null tokenId is sent as an empty string. The page size is fixed at 25 and sorted in
        // ascending order, using the enum's name as the direction string.
        val currentAppointments = dashboardApiService
            .getCurrentAppointments(organizationId, tokenId.orEmpty(), 25, DirectionTypeModel.ASC.name)
        val mappedAppointments = SingleMap(currentAppointments, appointmentsListFutureResponseMapper)
        // This step re-wraps each mapped value in Single.just, so it passes the value through
        // unchanged.
        val loadedAppointments = SingleFlatMap(mappedAppointments) { appointments: Optional<AppointmentsState> ->
            Single.just(appointments)
        }
        // Only a Success state yields appointments, and an empty Optional or any other state gives
        // an empty list. For example, an Optional holding Success with 3 appointments produces a
        // 3-item list.
        val resultAppointments = SingleMap(loadedAppointments) { appointments: Optional<AppointmentsState> ->
            (appointments.value as? AppointmentsState.Success)?.appointments.orEmpty().toList()
        }
        // An error from the API call, the mapper or the steps above is replaced by an empty list
        // instead of reaching the subscriber.
        return SingleResumeNext(resultAppointments) { Single.just(emptyList<AppointmentModel>()) }
    }

    // Survey appointments of the last 30 days
    fun loadSurveyAppointments(organizationId: Long): SingleResumeNext<List<AppointmentModel>> {
        // Both bounds are converted to Date through the device's default zone so that DateModel
        // can be formatted as year-month-day.
        val zoneId = ZoneId.systemDefault()

        // Subtracting on LocalDateTime keeps the wall-clock time, and only the day part survives
        // formatting, so the window reaches 30 calendar days back from today.
        val dateFrom = dateFormatter.formatYearMonthDay(
            DateModel(
                Date.from(
                    LocalDateTime.now().minusDays(30)
                        .atZone(zoneId)
                        .toInstant()
                )
            )
        )
        val dateTo = dateFormatter.formatYearMonthDay(
            DateModel(
                Date.from(
                    LocalDateTime.now()
                        .atZone(zoneId)
                        .toInstant()
                )
            )
        )

        // The organizationId argument is sent as ehrId. The request asks for at most 25
        // appointments that can be reviewed, newest first by DATE_APPOINTMENT.
        val surveyAppointments = dashboardApiService.getSurveyAppointments(
            ehrId = organizationId,
            dateFrom = dateFrom,
            dateTo = dateTo,
            limit = 25,
            direction = DirectionTypeModel.DESC.name,
            fieldName = "DATE_APPOINTMENT",
            canBeReviewed = true
        )
        // From here on the steps match loadCurrentAppointments, except that the response goes
        // through appointmentsListPastResponseMapper.
        val filteredAppointments = SingleMap(surveyAppointments, appointmentsListPastResponseMapper)
        val loadedAppointments = SingleFlatMap(filteredAppointments) { appointments: Optional<AppointmentsState> ->
            Single.just(appointments)
        }
        val resultAppointments = SingleMap(loadedAppointments) { appointments: Optional<AppointmentsState> ->
            (appointments.value as? AppointmentsState.Success)?.appointments.orEmpty().toList()
        }
        return SingleResumeNext(resultAppointments) { Single.just(emptyList<AppointmentModel>()) }
    }

    override fun fetchSurveyAppointments(): SingleFlatMap<*, *> {
        // The EhrId's value becomes the organizationId argument of loadSurveyAppointments.
        return SingleFlatMap(selectedEhrIdStorage.getDoctor()) { ehrId: EhrId ->
            loadSurveyAppointments(ehrId.value)
        }
    }

    // The dashboard's configurable banners; tokenId and featureToggles select nothing here.
    fun fetchBanners(
        tokenId: String?,
        featureToggles: FeatureToggles
    ): SingleFlatMap<*, *> {
        // The EhrId is awaited but unused, so the banner request waits for a selection to resolve
        // and fails if resolving it fails.
        return SingleFlatMap(selectedEhrIdStorage.getDoctor()) { _: EhrId ->
            bannerLocations.get(ConfigurableBannerLocation.DASHBOARD)
        }
    }

    override fun fetchCurrentAppointments(tokenId: String?): SingleFlatMap<*, *> {
        // tokenId is forwarded untouched, and loadCurrentAppointments turns a null into an empty
        // string.
        return SingleFlatMap(selectedEhrIdStorage.getDoctor()) { ehrId: EhrId ->
            loadCurrentAppointments(ehrId.value, tokenId)
        }
    }

    override fun isPinEnabled(): Boolean {
        // setPinEnabled writes the same storage that this method reads, so a change shows up on
        // the next call.
        return ecoCollapseStateStorage.isEnabled()
    }

    override fun setPinEnabled(enabled: Boolean) {
        ecoCollapseStateStorage.setEnabled(enabled)
    }

    override fun fetchSummary(): SingleFlatMap<*, *> {
        // Unlike the appointment loaders, this request has no fallback, so its errors reach the
        // subscriber.
        return SingleFlatMap(selectedEhrIdStorage.getDoctor()) { ehrId: EhrId ->
            dashboardApiService.getLatestResult(ehrId.value, 25)
        }
    }
}
