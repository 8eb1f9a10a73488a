package ru.syrivel.lk.appointments.details.model

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
import renrerel.kotlin.rx.subscribeNext
import ru.syrivel.lk.appointments.details.view.adapter.builders.AppointmentDetailCellsBuilder
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppointmentDetailRouter
import unnamed.AppointmentDoctor
import unnamed.AppointmentScreen
import unnamed.CellItem
import unnamed.CheckInEvent
import unnamed.CheckInPrompt
import unnamed.CheckInTimeModel
import unnamed.DialogState
import unnamed.Dispatcher
import unnamed.DisposableViewModel
import unnamed.DurationConverter
import unnamed.ErrorMapper
import unnamed.EventProperty
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.GetAppointmentUseCase
import unnamed.GetEhrUseCase
import unnamed.GetLocationUseCase
import unnamed.GetPaymentsDebtsUseCase
import unnamed.GetSelectedEhrUseCase
import unnamed.GetServiceInfoUseCase
import unnamed.GetTelemedAllConsultationsResumed
import unnamed.NavigationCommand
import unnamed.PaymentSummaryEhrData
import unnamed.ResourcesManager
import unnamed.ResumedSessionUseCases
import unnamed.Router
import unnamed.RxErrors
import unnamed.ServiceInfoUseCases
import unnamed.SchedulerProvider
import unnamed.ServiceInfo
import unnamed.SingleZipper
import unnamed.StateHolder
import unnamed.UiObservable
import unnamed.UserCheckInUseCase
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Loads one appointment by id for the selected EHR and builds its detail cells. It also tracks the
 * check-in dialog state over time.
 */
class AppointmentDetailViewModel(
    private val appointmentId: Long,
    val schedulers: SchedulerProvider,
    val view: DefaultZeroDataFactory,
    val resourceProvider: ResourcesManager,
    val analytics: AnalyticsTracker,
    val source: AnalyticsEventsFactory.AppointmentSource,
    val surveySource: AnalyticsEventsFactory.SurveySource,
    private val featureToggles: FeatureToggleUseCase,
    val getAppointmentUseCase: GetAppointmentUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val getEhrUseCase: GetEhrUseCase,
    val dateTimeFormatter: DateTimeFormatter,
    val router: AppointmentDetailRouter,
    val errorMapper: ErrorMapper,
    val cellsBuilder: AppointmentDetailCellsBuilder,
    val appointmentsUseCase: ServiceInfoUseCases,
    val getServiceInfoUseCase: GetServiceInfoUseCase,
    val getPaymentsDebtsUseCase: GetPaymentsDebtsUseCase,
    val appointmentScreen: AppointmentScreen,
    private val checkInStatusUseCase: StateHolder,
    private val dispatcher: Dispatcher,
    private val isResumedSessionUseCases: ResumedSessionUseCases,
    val getTelemedAllConsultationsResumed: GetTelemedAllConsultationsResumed,
    val userCheckInUseCase: UserCheckInUseCase
) : DisposableViewModel(), Router {

    private var location: LocationModel? = null
    private var department: DepartmentModel? = null
    private var clinicLocation: LocationModel? = null
    private var doctorInfo: AppointmentDoctor? = null

    private var ehrDisposable: Disposable? = null
    private var appointmentDisposable: Disposable? = null
    private var endAppointmentDisposable: Disposable? = null
    lateinit var appointmentModel: AppointmentFullModel
        private set
    private var appointmentTitle: String? = null
    private var canCheckIn: Boolean = false

    @Volatile
    private lateinit var checkInTimeModel: CheckInTimeModel
    lateinit var appointmentTypeModel: AppointmentTypeModel
        private set
    @get:Synchronized
    lateinit var servicePhone: String
        private set
    private var patientData: AppointmentPatientData? = null
    private lateinit var features: FeatureToggles

    private var tags: List<String> = emptyList()

    private val loadingSubject = StateHolder<Boolean>(null)

    @JvmField
    val cellsSubject = StateHolder<List<CellItem>>(null)
    val cellsObservable: UiObservable<List<CellItem>> = cellsSubject.observable

    private val navigationSubject = EventProperty<NavigationCommand>(null)
    val navigationObservable: UiObservable<NavigationCommand> = navigationSubject.observable

    @Volatile
    private var checkInState: DialogState = DialogState.Hidden

    private val snackbarSubject = EventProperty<CheckInEvent>(null)
    val snackbarObservable: UiObservable<CheckInEvent> = snackbarSubject.observable

    private val checkInPromptSubject = EventProperty<CheckInPrompt>(null)
    val checkInPromptObservable: UiObservable<CheckInPrompt> = checkInPromptSubject.observable

    private val finishSubject = EventProperty<Unit>(null)
    val finishObservable: UiObservable<Unit> = finishSubject.observable

    init {
        // Loading starts as soon as the view model is created.
        loadAppointment()
    }

    private fun loadAppointment() {
        // Any earlier load is disposed first, so two loads never race to fill the same fields.
        appointmentDisposable?.dispose()

        appointmentDisposable = untilCleared(
            getSelectedEhrUseCase.execute()
                .flatMap<EhrModel> { optional ->
                    if (!optional.isPresent()) {
                        // With no selected EHR the chain fails. Only the loading flag is cleared,
                        // and no cells are posted.
                        RxErrors.error("Optional value is null")
                    } else {
                        Single.just(optional.value as EhrModel)
                    }
                }
                .flatMap { selectedEhr ->
                    SingleZipper.zip(
                        schedulers::io,
                        getServiceInfoUseCase.execute().doOnSuccess { serviceInfo -> servicePhone = serviceInfo.phone },
                        getPaymentsDebtsUseCase.repository.getPaymentsDebts(),
                        featureToggles.getToggles(),
                        getAppointmentUseCase.repository.getAppointment(appointmentId, selectedEhr.patientTypeId),
                        getLocationUseCase.repository.getLocation()
                    ) { serviceInfo: ServiceInfo,
                        paymentsDebts: PaymentSummaryEhrData,
                        toggles: FeatureToggles,
                        appointment: AppointmentFullModel,
                        location: Function<LocationModel> ->
                        AppointmentData(selectedEhr, serviceInfo, paymentsDebts, toggles, appointment, location)
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSuccess { data ->
                    appointmentModel = data.appointmentFullModel
                    // Both lateinit fields are set here, before the success callback reads them. A
                    // failed load leaves them unset.
                    features = data.toggles
                }
                .doOnSubscribe { loadingSubject.post(true) }
                .subscribe({
                    loadingSubject.post(false)
                    // This must run before buildCells. It sets checkInTimeModel and checkInState,
                    // which isCheckInAvailable reads.
                    checkInState = computeCheckInStatus()
                    cellsSubject.post(
                        cellsBuilder.buildCells(
                            appointmentModel,
                            canCheckIn,
                            isCheckInAvailable(),
                            features
                        )
                    )
                    // The end-of-check-in timer starts only after a successful load, because it
                    // reads checkInTimeModel, which is set just above.
                    observeEndAppointment()
                }, {
                    loadingSubject.post(false)
                })
        )
    }

    fun loadEhr() {
        ehrDisposable?.dispose()
        // Any earlier EHR request is disposed first, so only one runs at a time.
        ehrDisposable = untilCleared(
            getEhrUseCase.repository.getEhr(appointmentId)
                .doOnSubscribe { loadingSubject.post(true) }
                .subscribeOn(schedulers.io())
                .subscribe({
                    loadingSubject.post(false)
                }, {
                    loadingSubject.post(false)
                })
        )
    }

    // Check-in time is kept in minutes and shown as HH:MM
    fun getCheckInTime(): String {
        val minutes = checkInTimeModel.getMinutes()
        // For example, 135 minutes gives "02:15". Hours do not wrap at 24, so 1500 minutes gives
        // "25:00".
        return String.format("%02d:%02d", minutes / 60, minutes % 60)
    }

    fun isCheckInAvailable(): Boolean {
        // Hidden and Closed are checked first. They need no checkInTimeModel, so these checks work
        // even before computeCheckInStatus has run.
        if (checkInState is DialogState.Hidden) {
            return false
        }
        if (checkInState is DialogState.Closed) {
            return false
        }
        // Past the check-in end time, check-in is never available.
        if (CheckInTimeModel.currentTime() > checkInTimeModel.getTime()) {
            return false
        }
        // After expiry, check-in stays available only if an arrival status is set and it is not
        // BE_LATE.
        if (checkInTimeModel.isExpired()) {
            val arrivalStatus = appointmentModel.checkIn.arrivalStatus
            if (arrivalStatus == null) {
                return false
            }
            return arrivalStatus != AppointmentsArrivalStatusModel.BE_LATE
        }
        return true
    }

    // Check-in is switched off but the reasons to show the patient are known
    fun hasCheckInData(): Boolean {
        val checkIn = appointmentModel.checkIn
        // All three conditions must hold. A missing reason for either patient case means there is
        // no data to show.
        return !checkIn.isAvailable &&
            checkIn.unavailabilityReasonForArrivedPatient != null &&
            checkIn.unavailabilityReasonForComingSoonPatient != null
    }

    override fun openUrl(objectId: String, queryParam: String) {
        router.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        router.openEmail(objectId, queryParam)
    }

    override fun onBack() = router.onBack()
    override fun createScreen() = router.screen

    fun buildCheckInStatus(
        arrivalStatus: AppointmentsArrivalStatusModel?,
        str: String
    ): CheckInEvent? {
        // A null or unlisted arrival status gives null, and callers then show no dialog. ARRIVED
        // uses the arrived-patient reason. WILL_BE_ON_TIME and BE_LATE both use the coming-soon
        // reason.
        return when (arrivalStatus) {
            AppointmentsArrivalStatusModel.ARRIVED -> if (hasCheckInData()) {
                CheckInEvent.ScheduledStatus(
                    appointmentModel.checkIn.unavailabilityReasonForArrivedPatient ?: ""
                )
            } else {
                CheckInEvent.ClosedStatus(str, checkInTimeModel.getMinutes())
            }
            AppointmentsArrivalStatusModel.WILL_BE_ON_TIME -> if (hasCheckInData()) {
                CheckInEvent.ScheduledStatus(
                    appointmentModel.checkIn.unavailabilityReasonForComingSoonPatient ?: ""
                )
            } else {
                CheckInEvent.RemainingStatus(str, checkInTimeModel.getDelayMinutes())
            }
            AppointmentsArrivalStatusModel.BE_LATE -> if (hasCheckInData()) {
                CheckInEvent.ScheduledStatus(
                    appointmentModel.checkIn.unavailabilityReasonForComingSoonPatient ?: ""
                )
            } else {
                CheckInEvent.ExpiredStatus
            }
            else -> null
        }
    }

    fun updateCheckInStatus(checkInStatus: AppointmentsArrivalStatusModel) {
        untilCleared(
            userCheckInUseCase.repository.checkIn(appointmentId, checkInStatus)
                .doOnSubscribe { loadingSubject.post(true) }
                .subscribeOn(schedulers.io())
                .subscribe({
                    loadingSubject.post(false)
                    // The dialog updates only when a status event can be built for the status just
                    // sent.
                    buildCheckInStatus(checkInStatus, appointmentModel.checkIn.statusText)?.let { updateDialog(it) }
                }, {
                    loadingSubject.post(false)
                })
        )
    }

    fun computeCheckInStatus(): DialogState {
        val model = appointmentModel
        // This is rebuilt on every call and must stay above buildCheckInStatus, which reads
        // checkInTimeModel.
        checkInTimeModel = CheckInTimeModel(DurationConverter.toMinutes(model.duration), model.startDate.millis)

        val checkIn = appointmentModel.checkIn
        val isCheckInEnabled = checkIn.isAvailable ||
            (checkIn.unavailabilityReasonForArrivedPatient != null &&
                checkIn.unavailabilityReasonForComingSoonPatient != null)
        val dialog = buildCheckInStatus(appointmentModel.checkIn.arrivalStatus, appointmentModel.checkIn.statusText)
        // When check-in is not enabled, the result is Hidden whatever dialog was built.
        if (!isCheckInEnabled) {
            return DialogState.Hidden
        }
        // Check-in opens 15 minutes before the appointment starts
        if (dialog != null) {
            // 900000 ms is 15 minutes, so for a 10:00 start the check-in window opens at 09:45 and
            // closes at checkInTimeModel.getTime().
            val checkInStart = checkInTimeModel.startTime - 900000L
            val checkInEnd = checkInTimeModel.getTime()
            val now = CheckInTimeModel.currentTime()
            if (checkInStart <= now && now <= checkInEnd) {
                return DialogState.Shown(dialog)
            }
        }
        val windowStart = checkInTimeModel.startTime - 900000L
        // The pending window runs until start plus the delay minutes. With a delay of 10, it ends
        // 600000 ms after startTime.
        val windowEnd = checkInTimeModel.getDelayMinutes() * 60000L + checkInTimeModel.startTime
        val currentTime = CheckInTimeModel.currentTime()
        // Order matters. The pending window comes first, then expiry, then "not open yet"
        // (Disabled). Anything else is Closed.
        return if (windowStart <= currentTime && currentTime <= windowEnd) {
            DialogState.Pending(CheckInEvent.ReadyStatus(checkInTimeModel.getMinutes()))
        } else if (checkInTimeModel.isExpired()) {
            DialogState.Pending(
                CheckInEvent.BeLaterStatus(doctorInfo?.phone ?: "", checkInTimeModel.getDelayMinutes())
            )
        } else if (CheckInTimeModel.currentTime() < checkInTimeModel.startTime - 900000L) {
            DialogState.Disabled
        } else {
            DialogState.Closed
        }
    }

    fun isLocationAvailable(): Boolean {
        val model = appointmentModel
        // A clinicId of -1 means there is no location. The clinic must also have at least one
        // address, be in-clinic, be upcoming and be non-null.
        return model.clinicId != -1L &&
            !model.clinicInfo.getAddresses(model.clinicName).isEmpty() &&
            appointmentModel.isUpcoming() &&
            appointmentModel.isInClinic && appointmentModel.clinic != null
    }

    fun updateDialog(dialog: CheckInEvent) {
        // This forces Shown and rebuilds the cells, so isCheckInAvailable is evaluated again
        // against the new state.
        checkInState = DialogState.Shown(dialog)
        cellsSubject.post(
            cellsBuilder.buildCells(
                appointmentModel,
                canCheckIn,
                isCheckInAvailable(),
                features
            )
        )
    }

    fun trackCheckInOnMyWay(source: AnalyticsEventsFactory.CheckInOnMyWaySource) {
        analytics.track(AnalyticsEvent("check-in_time", AnalyticsParams.of("Type", source.getParamValue())))
    }

    fun trackCancelAppointment(choice: AnalyticsEventsFactory.CancelAppointmentChoice) {
        analytics.track(AnalyticsEvent("Cancel Appointment", AnalyticsParams.of("Choice", choice.getParamValue())))
    }

    // Ticks at the start of every minute to close check-in once its time is over
    fun observeEndAppointment() {
        endAppointmentDisposable?.dispose()
        endAppointmentDisposable = untilCleared(
            Observable.interval(60L - Calendar.getInstance().get(Calendar.SECOND).toLong(), 60L, TimeUnit.SECONDS)
                .startWith(0L)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeNext {
                    val currentTimeMillis = System.currentTimeMillis()
                    DateTimeModel(currentTimeMillis)
                    if (currentTimeMillis > checkInTimeModel.getTime()) {
                        // The subscription disposes itself once check-in time has passed, so
                        // Closed is set and cells are rebuilt only once.
                        endAppointmentDisposable?.dispose()
                        checkInState = DialogState.Closed
                        cellsSubject.post(
                            cellsBuilder.buildCells(
                                appointmentModel,
                                canCheckIn,
                                isCheckInAvailable(),
                                features
                            )
                        )
                    }
                }
        )
    }

    /**
     * This holds the five zipped results together with the EHR they were loaded for.
     */
    data class AppointmentData(
        val selectedEhr: EhrModel,
        val serviceInfo: ServiceInfo,
        val paymentsDebts: PaymentSummaryEhrData,
        val toggles: FeatureToggles,
        val appointmentFullModel: AppointmentFullModel,
        val location: Function<LocationModel>
    )
}
