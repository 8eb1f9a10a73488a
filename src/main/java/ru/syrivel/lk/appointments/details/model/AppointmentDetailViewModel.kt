/*
 * Loads one appointment for its detail screen and turns it into a list of cells, loading flags,
 * navigation and check-in events that the screen observes through StateHolder LiveData.
 * Construction starts loadAppointment, which resolves the selected EHR and then makes five
 * requests together. When they all succeed it stores the appointment and toggles, computes the
 * check-in dialog state, posts the cells and starts a per-minute timer. appointmentModel, features
 * and checkInTimeModel are lateinit and checkInState starts as Hidden, so check-in queries and
 * cell rebuilds need a successful load first. Arrival updates go through updateCheckInStatus, then
 * buildCheckInStatus, then updateDialog, and loadEhr sends a cancellation for the same
 * appointmentId.
 */
package ru.syrivel.lk.appointments.details.model

import io.reactivex.Observable
import unnamed.Single
import io.reactivex.disposables.Disposable
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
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
import androidx.lifecycle.LiveData
import io.reactivex.functions.Function5
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventsViewModel
import unnamed.AppointmentCancelState
import unnamed.AppointmentDetailDependency
import unnamed.AppointmentSourceProvider
import unnamed.ContactsState
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.ExceptionMessageMapper
import unnamed.ModelHolder9
import unnamed.ResourceProvider
import unnamed.GetAppointmentUseCase
import unnamed.ServiceNameResolver
import unnamed.UserCheckInUseCase
import unnamed.SessionService
import unnamed.SourceHolder3
import unnamed.StateHolder15
import unnamed.AppointmentScreen
import unnamed.Countable
import unnamed.AppointmentDoctor
import unnamed.CheckInEvent
import unnamed.CheckInStatus
import unnamed.CheckInTimeModel
import unnamed.DialogState
import unnamed.Dispatcher
import unnamed.DisposableViewModel
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.GetPaymentsDebtsUseCase
import unnamed.PagedInfectionsProvider
import unnamed.PaymentSummaryEhrData
import unnamed.ServiceInfoUseCases
import unnamed.StateHolder
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Each request below subscribes on schedulers.referralSource and delivers results on
 * schedulers.appointmentSource, and each subscription is wrapped in untilCleared.
 */
class AppointmentDetailViewModel(
    val appointmentId: Long,
    val schedulers: AppointmentSourceProvider,
    val view: DefaultZeroDataFactory,
    val resourceProvider: ResourceProvider,
    val analytics: SessionService,
    val source: AnalyticsEventsFactory.AppointmentSource,
    val surveySource: AnalyticsEventsFactory.SurveySource?,
    private val featureToggles: FeatureToggleUseCase,
    val getAppointmentUseCase: GetAppointmentUseCase,
    private val getLocationUseCase: StateHolder15,
    val getSelectedEhrUseCase: PagedInfectionsProvider,
    val getEhrUseCase: AppointmentDetailDependency,
    val dateTimeFormatter: DateTimeFormatter,
    val router: AnalyticsEventsViewModel,
    val errorMapper: ExceptionMessageMapper,
    val cellsBuilder: AppointmentDetailCellsBuilder,
    val appointmentsUseCase: DepartmentsMapArgumentsFactory,
    val getServiceInfoUseCase: ServiceInfoUseCases,
    val getPaymentsDebtsUseCase: GetPaymentsDebtsUseCase,
    val appointmentScreen: ServiceNameResolver,
    val checkInStatusUseCase: AppointmentScreen,
    private val dispatcher: SourceHolder3,
    private val isResumedSessionUseCases: Dispatcher,
    val getTelemedAllConsultationsResumed: ModelHolder9,
    val userCheckInUseCase: UserCheckInUseCase
) : DisposableViewModel() {

    /**
     * These public fields start as null or empty and no method in this class assigns them, so any
     * value they hold is written by code given `this`.
     */
    @JvmField var location: LocationModel? = null
    @JvmField var department: DepartmentModel? = null
    @JvmField var clinicLocation: LocationModel? = null
    @JvmField var doctorInfo: AppointmentDoctor? = null
    @JvmField var specialities: List<String> = emptyList()

    private var ehrDisposable: Disposable? = null
    private var appointmentDisposable: Disposable? = null
    private var endAppointmentDisposable: Disposable? = null
    /**
     * Assigned in the load's first success step, before either consumer or the subscribe callback
     * runs; reading it before a successful load throws.
     */
    lateinit var appointmentModel: AppointmentFullModel
    @JvmField var appointmentTitle: String? = null
    /**
     * Only read here, and passed unchanged to every cellsBuilder.build call.
     */
    @JvmField var canCheckIn: Boolean = false

    /**
     * Written only by computeCheckInStatus, from the appointment's duration and start time;
     * getCheckInTime, buildCheckInStatus, the timer and isCheckInAvailable (past its state checks)
     * all read it.
     */
    @Volatile
    lateinit var checkInTimeModel: CheckInTimeModel
    lateinit var appointmentTypeModel: AppointmentTypeModel
    /**
     * Set when the service-info request succeeds, even if another zipped request then fails;
     * reading it before that throws.
     */
    @get:Synchronized
    lateinit var servicePhone: String
    @JvmField var patientData: AppointmentPatientData? = null
    lateinit var features: FeatureToggles

    private var tags: List<String> = emptyList()

    /**
     * Posted true when a request is subscribed and false on both its success and its error path,
     * so the spinner never stays on after a finished call.
     */
    @JvmField
    val loadingSubject = StateHolder<Boolean>(null)

    @JvmField
    val cellsSubject = StateHolder<List<Countable>>(null)
    val cellsObservable: LiveData<List<Countable>> = cellsSubject.observable

    @JvmField
    val navigationSubject = StateHolder<AppointmentCancelState>(null)
    val navigationObservable: LiveData<AppointmentCancelState> = navigationSubject.observable

    /**
     * Stays Hidden until the first successful load, which assigns it from computeCheckInStatus;
     * updateDialog and the timer overwrite it later.
     */
    @Volatile
    @JvmField
    var checkInState: DialogState = DialogState.Hidden

    @JvmField
    val checkInStatusSubject = StateHolder<CheckInStatus>(null)

    @JvmField
    val snackbarSubject = StateHolder<CheckInEvent>(null)
    val snackbarObservable: LiveData<CheckInEvent> = snackbarSubject.observable

    @JvmField
    val checkInPromptSubject = StateHolder<CheckInEvent>(null)
    val checkInPromptObservable: LiveData<CheckInEvent> = checkInPromptSubject.observable

    val finishSubject = StateHolder<Unit>(null)
    val finishObservable: LiveData<Unit> = finishSubject.observable

    /**
     * The load starts as soon as the view model exists, so the screen sees the loading flag
     * without calling anything.
     */
    init {
        loadAppointment()
    }

    fun loadAppointment() {
        // Disposing the previous chain lets a reload replace an unfinished load, so two results
        // cannot both post cells.
        appointmentDisposable?.dispose()

        appointmentDisposable = untilCleared(
            getSelectedEhrUseCase.pagedInfections()
                .flatMap<EhrModel> { optional ->
                    if (!optional.hasValue()) {
                        // With no selected EHR the chain fails, and the error's zero-data cell is posted.
                        Single.error<EhrModel>(NullPointerException("Optional value is null"))
                    } else {
                        Single.just(optional.value as EhrModel)
                    }
                }
                .flatMap { selectedEhr ->
                    Single.zip(
                        getServiceInfoUseCase.getScheduleDates().doOnSuccess { serviceInfo -> servicePhone = serviceInfo.phone },
                        getPaymentsDebtsUseCase.getPaymentsDebts(),
                        featureToggles.fetchToggles(),
                        getAppointmentUseCase.api.loadAppointmentsForPatient(appointmentId, selectedEhr.patientTypeId).map { it as AppointmentFullModel },
                        getLocationUseCase.state.getLocation(),
                        Function5 { serviceInfo: ContactsState,
                        paymentsDebts: PaymentSummaryEhrData,
                        toggles: FeatureToggles,
                        appointment: AppointmentFullModel,
                        location: unnamed.Optional<LocationModel> ->
                        AppointmentData(selectedEhr, serviceInfo, paymentsDebts, toggles, appointment, location)
                    })
                }
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .doOnSuccess { data ->
                    appointmentModel = data.appointmentFullModel
                    // These two assignments must come before the consumers and the subscribe
                    // callback, which read appointmentModel and features.
                    features = data.toggles
                }
                // The loaded visit's patient (which a move books for), debts and clinic (the load's first consumer).
                .doOnSuccess(unnamed.DispatchConsumer(1, this))
                // The loaded visit's doctor, specialities, title and check-in prompt (the load's consumer, case 2).
                .doOnSuccess(unnamed.SwitchingConsumer2(2, this))
                .doOnSubscribe { loadingSubject.post(true) }
                .subscribe({
                    loadingSubject.post(false)
                    // The state is computed before the cells are built because build receives
                    // isCheckInAvailable, which reads checkInState and the checkInTimeModel set
                    // here.
                    checkInState = computeCheckInStatus()
                    cellsSubject.post(
                        cellsBuilder.build(
                            appointmentModel,
                            canCheckIn,
                            isCheckInAvailable(),
                            features
                        )
                    )
                    // Each successful load restarts the timer, which needs checkInTimeModel from
                    // the step above.
                    observeEndAppointment()
                }, {
                    loadingSubject.post(false)
                    // The whole list is replaced by one zero-data cell made from the error,
                    // including the missing-EHR error.
                    cellsSubject.post(listOf(view.fromError(it)))
                })
        )
    }

    fun loadEhr() {
        // Disposing first means a repeated tap replaces the pending cancellation request instead
        // of running two.
        ehrDisposable?.dispose()
        ehrDisposable = untilCleared(
            getEhrUseCase.repository.cancelAppointment(appointmentId)
                .doOnSubscribe { loadingSubject.post(true) }
                .doOnSubscribe(unnamed.ViewModelActionConsumer(0, this))
                .subscribeOn(schedulers.referralSource)
                // The outcome reaches the screen (navigationSubject): cancelled or the backend's error.
                .observeOn(schedulers.appointmentSource)
                .doOnSuccess(unnamed.DispatchingConsumer(0, this))
                .doOnError(unnamed.CallbackDispatcher4(0, this))
                .subscribe({
                    loadingSubject.post(false)
                }, {
                    loadingSubject.post(false)
                })
        )
    }

    // Check-in time is kept in minutes and shown as HH:MM
    fun getCheckInTime(): String {
        // For 135 minutes this gives 02:15; it throws if computeCheckInStatus has not yet set
        // checkInTimeModel.
        val minutes = checkInTimeModel.getMinutes()
        return String.format("%02d:%02d", minutes / 60, minutes % 60)
    }

    /**
     * Returns true only while the dialog is shown, the check-in end time has not passed, and, once
     * expired, the patient has a stated arrival other than BE_LATE.
     */
    fun isCheckInAvailable(): Boolean {
        // While checkInState still has its initial Hidden, this returns before the lateinit
        // checkInTimeModel is read.
        if (checkInState is DialogState.Hidden) {
            return false
        }
        if (checkInState is DialogState.Closed) {
            return false
        }
        if (CheckInTimeModel.currentTime() > checkInTimeModel.getTime()) {
            return false
        }
        // After expiry, a null arrival status or BE_LATE both give false.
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
        // This condition picks between a ReadyStatus with the backend's reason text and the
        // time-based events in buildCheckInStatus.
        val checkIn = appointmentModel.checkIn
        return !checkIn.isAvailable &&
            checkIn.unavailabilityReasonForArrivedPatient != null &&
            checkIn.unavailabilityReasonForComingSoonPatient != null
    }

    fun openUrl(objectId: String, queryParam: String) {
        router.openUrl(objectId, queryParam)
    }

    fun openEmail(objectId: String, queryParam: String) {
        router.openEmail(objectId, queryParam)
    }

    fun onBack() = router.onBack()
    fun createScreen() = router.createScreen()

    /**
     * str is the cabinet shown in Scheduled and Remaining events; a null or unlisted arrival
     * status gives null, which callers treat as "no dialog".
     */
    fun buildCheckInStatus(
        arrivalStatus: AppointmentsArrivalStatusModel?,
        str: String
    ): CheckInEvent? {
        return when (arrivalStatus) {
            // ARRIVED uses the reason for arrived patients, while both later branches use the
            // reason for patients coming soon.
            AppointmentsArrivalStatusModel.ARRIVED -> if (hasCheckInData()) {
                CheckInEvent.ReadyStatus(
                    appointmentModel.checkIn.unavailabilityReasonForArrivedPatient ?: ""
                )
            } else {
                CheckInEvent.ScheduledStatus(str, checkInTimeModel.getMinutes())
            }
            AppointmentsArrivalStatusModel.WILL_BE_ON_TIME -> if (hasCheckInData()) {
                CheckInEvent.ReadyStatus(
                    appointmentModel.checkIn.unavailabilityReasonForComingSoonPatient ?: ""
                )
            } else {
                CheckInEvent.RemainingStatus(str, checkInTimeModel.getDelayMinutes())
            }
            // A late patient with no reason text gets ClosedStatus rather than a time estimate.
            AppointmentsArrivalStatusModel.BE_LATE -> if (hasCheckInData()) {
                CheckInEvent.ReadyStatus(
                    appointmentModel.checkIn.unavailabilityReasonForComingSoonPatient ?: ""
                )
            } else {
                CheckInEvent.ClosedStatus
            }
            else -> null
        }
    }

    fun updateCheckInStatus(checkInStatus: AppointmentsArrivalStatusModel) {
        // The status sent here, not one read back from the server, decides the event shown
        // afterwards.
        untilCleared(
            userCheckInUseCase.repository.updateArrivalStatus(appointmentId, checkInStatus)
                .observeOn(schedulers.appointmentSource)
                // The answer's cabinet and the sent status go into the visit, and the status's sheet is shown.
                .doOnSuccess(unnamed.CheckInResultConsumer(this, checkInStatus))
                .doOnSubscribe { loadingSubject.post(true) }
                .subscribeOn(schedulers.referralSource)
                .subscribe({
                    loadingSubject.post(false)
                    // Runs after the consumer has stored the answer's cabinet, so the event shows
                    // the updated cabinet; a null event leaves the dialog as it was.
                    buildCheckInStatus(checkInStatus, appointmentModel.checkIn.cabinet)?.let { updateDialog(it) }
                }, {
                    loadingSubject.post(false)
                })
        )
    }

    fun computeCheckInStatus(): DialogState {
        val model = appointmentModel
        // A missing duration counts as 0 minutes, so the model always exists once this method has
        // run.
        checkInTimeModel = CheckInTimeModel(model.durationInMinutes ?: 0, model.date.timeMillis)

        val checkIn = appointmentModel.checkIn
        val isCheckInEnabled = checkIn.isAvailable ||
            (checkIn.unavailabilityReasonForArrivedPatient != null &&
                checkIn.unavailabilityReasonForComingSoonPatient != null)
        // Built before the Hidden check because it may read the checkInTimeModel that was just
        // assigned.
        val dialog = buildCheckInStatus(appointmentModel.checkIn.arrivalStatus, appointmentModel.checkIn.cabinet)
        if (!isCheckInEnabled) {
            return DialogState.Hidden
        }
        // Check-in opens 15 minutes before the appointment starts
        if (dialog != null) {
            // With a 10:00 start the window opens at 09:45 and lasts until getTime(), and only a
            // non-null event can open it.
            val checkInStart = checkInTimeModel.startTime - 900000L
            val checkInEnd = checkInTimeModel.getTime()
            val now = CheckInTimeModel.currentTime()
            if (checkInStart <= now && now <= checkInEnd) {
                return DialogState.Opened(dialog)
            }
        }
        val windowStart = checkInTimeModel.startTime - 900000L
        // Given startTime 10:00 and getDelayMinutes() of 10, windowEnd is 10:10, so at 09:50 with
        // no arrival event the result is Showing(ExpiredStatus).
        val windowEnd = checkInTimeModel.getDelayMinutes() * 60000L + checkInTimeModel.startTime
        val currentTime = CheckInTimeModel.currentTime()
        return if (windowStart <= currentTime && currentTime <= windowEnd) {
            DialogState.Showing(CheckInEvent.ExpiredStatus(checkInTimeModel.getMinutes()))
        } else if (checkInTimeModel.isExpired()) {
            DialogState.Showing(
                CheckInEvent.PendingStatus(model.doctorName, checkInTimeModel.getDelayMinutes())
            )
        } else if (CheckInTimeModel.currentTime() < checkInTimeModel.startTime - 900000L) {
            DialogState.Closing
        } else {
            DialogState.Closed
        }
    }

    fun isLocationAvailable(): Boolean {
        val model = appointmentModel
        // All five checks must pass: a department id other than -1, a non-empty address, an
        // upcoming visit, OFFLINE mode and a known department location.
        return model.department.id != -1L &&
            !model.department.address.isEmpty() &&
            appointmentModel.isUpcoming() &&
            appointmentModel.mode == AppointmentCategoryTypeModel.OFFLINE && appointmentModel.department.location != null
    }

    fun updateDialog(dialog: CheckInEvent) {
        // Setting Opened before the rebuild makes isCheckInAvailable pass its state checks, so the
        // cells reflect the new event.
        checkInState = DialogState.Opened(dialog)
        cellsSubject.post(
            cellsBuilder.build(
                appointmentModel,
                canCheckIn,
                isCheckInAvailable(),
                features
            )
        )
    }

    fun trackCheckInOnMyWay(source: AnalyticsEventsFactory.CheckInOnMyWaySource) {
        // The source goes into the "Type" parameter as its paramValue, while the cancel event
        // below uses the choice's paramName.
        analytics.setListener(AnalyticsEvent("check-in_time", mapOf("Type" to source.paramValue)))
    }

    fun trackCancelAppointment(choice: AnalyticsEventsFactory.CancelAppointmentChoice) {
        analytics.setListener(AnalyticsEvent("Cancel Appointment", mapOf("Choice" to choice.paramName)))
    }

    // Ticks at the start of every minute to close check-in once its time is over
    fun observeEndAppointment() {
        endAppointmentDisposable?.dispose()
        endAppointmentDisposable = untilCleared(
            Observable.interval(60L - Calendar.getInstance().get(Calendar.SECOND).toLong(), 60L, TimeUnit.SECONDS)
                .startWith(0L)
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .subscribe {
                    val currentTimeMillis = System.currentTimeMillis()
                    DateTimeModel(currentTimeMillis)
                    // Once the end time has passed, the timer disposes itself, so the state is set
                    // to Closed and the cells are rebuilt only once.
                    if (currentTimeMillis > checkInTimeModel.getTime()) {
                        endAppointmentDisposable?.dispose()
                        checkInState = DialogState.Closed
                        cellsSubject.post(
                            cellsBuilder.build(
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
     * Holds one result from each zipped request; the inline success step reads
     * appointmentFullModel and toggles, and the whole object goes to both consumers.
     */
    data class AppointmentData(
        val selectedEhr: EhrModel,
        val serviceInfo: ContactsState,
        val paymentsDebts: PaymentSummaryEhrData,
        val toggles: FeatureToggles,
        val appointmentFullModel: AppointmentFullModel,
        val location: unnamed.Optional<LocationModel>
    )
}
