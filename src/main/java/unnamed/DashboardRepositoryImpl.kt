package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext

import java.time.LocalDateTime
import java.util.Date

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.data.dashboard.api.services.DashboardApiService
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel

internal class DashboardRepositoryImpl(
    private val dateFormatter: DateTimeFormatter,
    private val schedulerProvider: SchedulerProvider,
    private val appointmentsMapper: AppointmentsMapper,
    private val bannerVisibilityFilter: BannerVisibilityFilter,
    private val appointmentRecord: ScheduledAppointment,
    private val dashboardApiService: DashboardApiService,
    private val dashboardBannerMapper: DashboardBannerMapper,
    private val ecoResponseMapper: EcoResponseMapper,
    private val pinEnabledFlag: EnabledFlag,
    val bannerCache: BannerSlots,
    private val summarySectionsMapper: SummarySectionsMapper,
    private val configurableBannerUseCase: ConfigurableBannerGetUseCase,
    private val flatMapProvider: SingleFlatMapProvider
) : PinAuthRepository {
    fun loadCurrentAppointments(
        organizationId: Long,
        tokenId: String?
    ): SingleResumeNext<List<AppointmentModel>> {
        val currentAppointments = dashboardApiService
            .getCurrentAppointments(organizationId, tokenId, 25, DirectionTypeModel.ASC.name)
        val mappedAppointments = SingleMap(currentAppointments, appointmentsMapper::mapAppointmentsList)
        val loadedAppointments = SingleFlatMap(mappedAppointments) { appointments: List<AppointmentModel> ->
            Single.just(appointments)
        }
        val resultAppointments = SingleMap(loadedAppointments) { appointments: List<AppointmentModel> ->
            appointments.toList()
        }
        return SingleResumeNext(resultAppointments) { Single.just(emptyList<AppointmentModel>()) }
    }

    // Survey appointments of the last 30 days
    fun loadSurveyAppointments(organizationId: Long): SingleResumeNext<List<AppointmentModel>> {
        val zoneId = ZoneDefaults.ZONE_ID

        val dateFrom = dateFormatter.formatOptionalDateTime(
            DateModel(
                Date.from(
                    LocalDateTime.now().minusDays(30)
                        .atZone(zoneId)
                        .toInstant()
                )
            )
        )
        val dateTo = dateFormatter.formatOptionalDateTime(
            DateModel(
                Date.from(
                    LocalDateTime.now()
                        .atZone(zoneId)
                        .toInstant()
                )
            )
        )

        val surveyAppointments = dashboardApiService.getSurveyAppointments(
            organizationId = organizationId,
            dateTimeFrom = dateFrom,
            dateTimeTo = dateTo,
            pageSize = 25,
            sortDirection = DirectionTypeModel.DESC.name,
            sortProperty = "DATE_APPOINTMENT",
            ignoreException = true
        )
        val filteredAppointments = SingleMap(surveyAppointments, bannerVisibilityFilter::filterAppointments)
        val loadedAppointments = SingleFlatMap(filteredAppointments) { appointments: List<AppointmentModel> ->
            Single.just(appointments)
        }
        val resultAppointments = SingleMap(loadedAppointments) { appointments: List<AppointmentModel> ->
            appointments.toList()
        }
        return SingleResumeNext(resultAppointments) { Single.just(emptyList<AppointmentModel>()) }
    }

    override fun fetchSurveyAppointments(): SingleFlatMap<*, *> {
        return SingleFlatMap(appointmentRecord.getDoctor()) { organizationId: Long ->
            loadSurveyAppointments(organizationId)
        }
    }

    override fun fetchBanners(
        tokenId: String?,
        featureToggles: FeatureToggles
    ): SingleFlatMap<*, *> {
        return SingleFlatMap(appointmentRecord.getDoctor()) { organizationId: Long ->
            configurableBannerUseCase.getBanners(organizationId, tokenId, featureToggles)
        }
    }

    override fun fetchCurrentAppointments(tokenId: String?): SingleFlatMap<*, *> {
        return SingleFlatMap(appointmentRecord.getDoctor()) { organizationId: Long ->
            loadCurrentAppointments(organizationId, tokenId)
        }
    }

    override fun isPinEnabled(): Boolean {
        return pinEnabledFlag.isEnabled()
    }

    override fun setPinEnabled(enabled: Boolean) {
        pinEnabledFlag.setEnabled(enabled)
    }

    override fun fetchSummary(): SingleFlatMap<*, *> {
        return SingleFlatMap(appointmentRecord.getDoctor()) { organizationId: Long ->
            dashboardApiService.getSummary(organizationId)
        }
    }
}
