/*
 * Builds RxJava Single chains for appointment operations on AppointmentsApiService and inherits
 * file-download handling from DownloadGateway. Most methods start from either an API call or the
 * selected EHR id from bookingDetails. They then map the result through one of the injected
 * mappers and finish with a flatMap through the shared
 * OptionalAppointmentsMapper.APPOINTMENTS_MAPPER. Building the chain here subscribes none of these
 * operators. The counter is state shared by getScheduledAppointments, which resets it, and
 * appointmentsStorage, which reads its size, each only when subscribed.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import java.text.SimpleDateFormat
import java.util.concurrent.Callable
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.patientType.PatientType

internal class AppointmentsRepository3(
    formatter: DateTimeFormatter,
    downloadCompleteObserver: DownloadCompleteObserver,
    cacheFileProvider: CacheFileProvider,
    val pollingTimeout: PollingTimeout,
    @JvmField val apiService: AppointmentsApiService,
    private val errorBodyMapper: ErrorBodyMapper2,
    private val detailsMapper: ScheduledAppointmentsMapper,
    private val bannerVisibilityFilter: BannerVisibilityFilter,
    private val scheduledAppointmentsMapper: ScheduledAppointmentsMapper,
    val appointmentFullMapper: AppointmentFullMapper,
    private val resultErrorMapper: ResultErrorMapper,
    private val appointmentMapper: AppointmentMapper3,
    private val dataResponseMapper: DataResponseMapper,
    private val counter: ResettableCounter,
    private val viewStateStore: ViewStateStore,
    userAgentBuilder: UserAgentBuilder,
    private val bookingDetails: SelectedEhrIdStorage,
    apiEndpointGateway: ApiEndpointGateway,
) : DownloadGateway(
    cacheFileProvider,
    viewStateStore,
    downloadCompleteObserver,
    formatter,
    apiEndpointGateway,
    userAgentBuilder
), AppointmentsRepository2 {

    /**
     * Holds a reference to the AppointmentsSortTypeMapper object itself, exposed as a public JVM
     * field, not the result of a call.
     */
    @JvmField val pendingChanges = AppointmentsSortTypeMapper

    /**
     * The download info of an appointment's PDF, named after the appointment type (for the
     * filterAppointments chain's mapping step, which runs outside this class).
     */
    fun buildRequest(id: String, dateTime: DateTimeModel, type: AppointmentTypeModel): FileDownloadInfo =
        createFileDownloadInfo(id, type.name, dateTime)

    override fun updateArrivalStatus(
        id: Long,
        checkInStatus: AppointmentsArrivalStatusModel,
    ): SingleFlatMap<*, *> {
        // The new check-in status is wrapped in an AppointmentCheckInRequest; the mapping steps
        // run only on the response.
        val response = apiService.updateAppointmentCheckInStatus(id, AppointmentCheckInRequest(checkInStatus))
        // The cast checks at runtime only that the mapper implements Rx Function; the Any type
        // arguments are unchecked.
        val mapped = SingleMap(response, dataResponseMapper as Function<Any, Any>)
        return SingleFlatMap(mapped, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }


    /**
     * Emits no appointments: each subscription only resets the shared counter, and calling the
     * method alone resets nothing.
     */
    override fun getScheduledAppointments(): CompletableFromAction =
        CompletableFromAction { counter.reset() }

    override fun loadAppointmentsForPatient(
        id: Long,
        doctorType: PatientType,
    ): SingleFlatMap<*, *> {
        val appointment = apiService.getAppointment(id)
        // The patient type reaches the result only through this mapping function, while the id is
        // used only for the fetch.
        val mapped = SingleMap(appointment, CapturedFunction(0, doctorType, this))
        return SingleFlatMap(mapped, AppointmentOptionalMapper.INSTANCE)
    }

    override fun loadAppointments(
        responsePatientId: String?,
        pageNumber: Int,
        sortType: AppointmentsListSortType,
    ): SingleFlatMap<*, *> {
        // The selected EHR id arrives as a Single, so the fetch waits for it, and an error here
        // ends the chain before any request.
        val fragmentType = bookingDetails.getDoctor()
        // The EHR id is combined with the page number, patient id and sort type inside the fetch
        // function, which returns the page request as a Single.
        val appointments = SingleFlatMap(
            fragmentType,
            AppointmentsFetchFunction(pageNumber, responsePatientId, this, sortType) as Function<EhrId, Single<Any>>
        )
        // The future list's mapper (the graph passes AppointmentsListFutureResponseMapper as detailsMapper) filters the
        // fetched page before the optional mapping.
        val filtered = SingleMap(appointments, detailsMapper as Function<Any, Any>)
        return SingleFlatMap(filtered, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }

    override val appointmentsStorage: SingleFromCallable<*>
        get() = SingleFromCallable(Callable { counter.size() })

    override fun reloadAppointments(
        patientId: String?,
        pageNumber: Int,
        sortType: AppointmentsListSortType,
    ): SingleFlatMap<*, *> {
        // This works like loadAppointments but uses the past-appointments fetch and the past list's mapper
        // (bannerVisibilityFilter).
        val fragmentType = bookingDetails.getDoctor()

        // The past fetch gets the same arguments in the same order as the future fetch in
        // loadAppointments.
        val appointments = SingleFlatMap(
            fragmentType,
            PastAppointmentsMapper(
                pageNumber, patientId, this, sortType
            ) as Function<EhrId, Single<Any>>
        )
        val mapped = SingleMap(appointments, bannerVisibilityFilter as Function<Any, Any>)
        return SingleFlatMap(mapped, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }

    override fun cancelAppointment(id: Long): SingleFlatMap<*, *> {
        // The same request object is sent and then handed to the follow-up step, so that step sees
        // exactly the id that was sent.
        val request = CancellationTaskRequest(id)
        val response = apiService.cancelAppointment(request)
        // A flatMap step returns its own Single, so it can run further work or fail the chain
        // before errorBodyMapper is applied.
        val checked = SingleFlatMap(response, ReferralFunction(0, this, request) as Function<Any, Single<Any>>)
        val mapped = SingleMap(checked, errorBodyMapper as Function<Any, Any>)
        return SingleFlatMap(mapped, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }

    override fun getDoctorSlots(mcId: Int, doctorId: String): SingleFlatMap<*, *> {
        // As in loadAppointments, the slot search waits for the selected EHR id and combines it
        // with mcId and doctorId.
        val fragmentType = bookingDetails.getDoctor()
        val slots = SingleFlatMap(
            fragmentType,
            AppointmentSearchFunction(this, mcId, doctorId) as Function<EhrId, Single<Any>>
        )
        val mapped = SingleMap(slots, scheduledAppointmentsMapper as Function<Any, Any>)
        return SingleFlatMap(mapped, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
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
        // The chosen time is turned into a string by formatIsoLocal before it goes into the
        // request body.
        val newTimes = DateFormatUtils.formatIsoLocal(selectedRecTimes.date.time)
        val request = AppointmentSlotRequest(
            email, newTimes, doctorId, specialty, hasEvents
        )
        // The booking goes through moveAppointment keyed by mcId, and its result ends in
        // MoveAppointmentResultMapper instead of the shared optional mapper.
        val response = apiService.moveAppointment(mcId, request)
        val mapped = SingleMap(response, resultErrorMapper as Function<Any, Optional<*>>)
        return SingleFlatMap(mapped, MoveAppointmentResultMapper)
    }

    override fun filterAppointments(
        appointmentId: String,
        useAppointmentType: Boolean,
    ): SingleFlatMap<*, *> {
        val appointmentShortInfo = apiService.getAppointmentShortInfo(appointmentId)
        val mapped = SingleMap(appointmentShortInfo, appointmentMapper)
        val attachments = SingleFlatMap(mapped, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
        // After the shared optional mapping, a map step runs with this repository before the last
        // step.
        val handled = SingleMap(attachments, DispatchingFunction3(1, this))
        // The final flatMap receives useAppointmentType, so that flag decides the last Single of
        // the chain.
        return SingleFlatMap(handled, UseAppointmentTypeFunction(this, useAppointmentType) as Function<Any, Single<Any>>)
    }
}
