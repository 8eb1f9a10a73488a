package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import java.text.SimpleDateFormat
import java.util.concurrent.Callable
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.appointments.make.clinic.model.ClinicErrorMappingFunction
import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentsRepository3(
    formatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    private val pollingTimeout: PollingTimeout,
    private val apiService: AppointmentsApiService,
    private val errorBodyMapper: ErrorBodyMapper2,
    private val detailsMapper: AppointmentDetailsMapper,
    private val bannerVisibilityFilter: BannerVisibilityFilter,
    private val scheduledAppointmentsMapper: ScheduledAppointmentsMapper,
    private val appointmentFullMapper: AppointmentFullMapper,
    private val resultErrorMapper: ResultErrorMapper,
    private val appointmentMapper: AppointmentMapper3,
    private val dataResponseMapper: DataResponseMapper,
    private val counter: ResettableCounter,
    private val viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    private val bookingDetails: BookingDetails,
    apiEndpointGateway: ApiEndpointGateway,
) : DownloadGateway(
    cacheFileProvider,
    viewStateStore,
    downloadCompleteObserver,
    formatter,
    apiEndpointGateway,
    userAgentBuilder
), AppointmentsRepository2 {

    private val pendingChanges = PendingChanges()

    override fun updateArrivalStatus(
        id: Long,
        checkInStatus: AppointmentsArrivalStatusModel,
    ): SingleFlatMap<*, *> {
        val response = apiService.updateAppointmentCheckInStatus(id, ArrivalStatusRequest(checkInStatus))
        val mapped = SingleMap(response, DataResponseFunction(2, dataResponseMapper))
        return SingleFlatMap(mapped, AppointmentMappers.RESULT_MAPPER)
    }


    /**
     * Only resets counter when the action runs; no API call is made.
     */
    override fun getScheduledAppointments(): ActionCompletable =
        ActionCompletable(RunnableAction { counter.reset() })

    override fun loadAppointmentsForPatient(
        id: Long,
        doctorType: PatientType,
    ): SingleFlatMap<*, *> {
        val appointment = apiService.getAppointment(id)
        val mapped = SingleMap(appointment, DoctorTypeFunction(0, doctorType, this))
        return SingleFlatMap(mapped, AppointmentOptionalMapper)
    }

    override fun loadAppointments(
        responsePatientId: String?,
        pageNumber: Int,
        sortType: AppointmentsListSortType,
    ): SingleFlatMap<*, *> {
        // The page fetch is built from the value bookingDetails.doctor emits. If that source
        // fails, no fetch is made.
        val fragmentType = bookingDetails.doctor
        val appointments = SingleFlatMap(
            fragmentType,
            AppointmentsFetchFunction(pageNumber, responsePatientId, this, sortType)
        )
        // Banner filtering runs on the fetched page before the optional mapping.
        val filtered = SingleMap(appointments, BannerFilterFunction(1, bannerVisibilityFilter))
        return SingleFlatMap(filtered, OptionalAppointmentsMapper)
    }

    override val appointmentsStorage: CallableSingle<*>
        get() = CallableSingle(Callable { counter.size() })

    override fun reloadAppointments(
        patientId: String?,
        pageNumber: Int,
        sortType: AppointmentsListSortType,
    ): SingleFlatMap<*, *> {
        // This works like loadAppointments but uses the past-appointments fetch, detailsMapper and
        // ResultStatusMapper.
        val fragmentType = bookingDetails.doctor

        val appointments = SingleFlatMap(
            fragmentType,
            PastAppointmentsFetchFunction(
                pageNumber, patientId, this, sortType
            )
        )
        val mapped = SingleMap(appointments, PastAppointmentsMapper(1, detailsMapper))
        return SingleFlatMap(mapped, ResultStatusMapper)
    }

    override fun cancelAppointment(id: Long): SingleFlatMap<*, *> {
        // One request object goes to both the API call and the status check, so both see the same
        // id.
        val request = CancellationTaskRequest(id)
        val response = apiService.cancelAppointment(request)
        // The status check runs before error-body mapping, so its result is what gets mapped.
        val checked = SingleFlatMap(response, CancellationStatusFunction(0, this, request))
        val mapped = SingleMap(checked, ErrorBodyFunction(0, errorBodyMapper))
        return SingleFlatMap(mapped, CollectionArrays)
    }

    override fun getDoctorSlots(mcId: Int, doctorId: String): SingleFlatMap<*, *> {
        // Slots are fetched only after bookingDetails.doctor emits, using mcId and doctorId.
        val fragmentType = bookingDetails.doctor
        val slots = SingleFlatMap(
            fragmentType,
            AppointmentSearchFunction(this, mcId, doctorId)
        )
        val mapped = SingleMap(slots, ScheduledMappingFunction(2, scheduledAppointmentsMapper))
        return SingleFlatMap(mapped, SearchResultsMapper)
    }

    override fun bookAppointment(
        mcId: Long,
        doctorId: Long?,
        specialty: Long?,
        email: String,
        selectedRecTimes: DateTimeModel,
        hasEvents: Boolean,
    ): SingleFlatMap<*, *> {
        val format: SimpleDateFormat = DateFormatUtils.isoNotUtc
        // Only selectedRecTimes.date is formatted and sent. The time is taken from that value
        // alone.
        val newTimes = DateFormatUtils.formatIsoLocal(selectedRecTimes.date.time)
        val request = AppointmentSlotRequest(
            email, newTimes, doctorId, specialty, hasEvents
        )
        // Booking goes through moveAppointment, keyed by mcId. doctorId and specialty may be null.
        val response = apiService.moveAppointment(mcId, request)
        val mapped = SingleMap(response, ClinicErrorMappingFunction(2, resultErrorMapper))
        return SingleFlatMap(mapped, MoveAppointmentResultMapper)
    }

    override fun filterAppointments(
        appointmentId: String,
        useAppointmentType: Boolean,
    ): SingleFlatMap<*, *> {
        val appointmentShortInfo = apiService.getAppointmentShortInfo(appointmentId)
        val mapped = SingleMap(appointmentShortInfo, AppointmentMappingFunction(1, appointmentMapper))
        val attachments = SingleFlatMap(mapped, EditEhrAttachmentsModule)
        // RepositoryErrorFunction comes after the attachments step, and the useAppointmentType
        // flag is applied last.
        val handled = SingleMap(attachments, RepositoryErrorFunction(1, this))
        return SingleFlatMap(handled, UseAppointmentTypeFunction(this, useAppointmentType))
    }
}
