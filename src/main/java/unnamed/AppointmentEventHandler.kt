package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.common.model.AppointmentScheduleData
import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import timber.log.Timber

/**
 * View model of the appointment confirmation screen (ConfirmAppointmentFragment). Its callbacks
 * (the merged consumer classes) post the screen state to screenState; the screen's content
 * (ScheduleState) is loaded from the confirmation info of the chosen slot.
 */
class AppointmentEventHandler internal constructor(
    firstEvent: GoogleAnalyticsEvent?,
    clinicData: AppointmentClinicData,
    @JvmField val doctorData: AppointmentDoctorData,
    @JvmField val patientData: AppointmentPatientData,
    @JvmField val scheduleData: AppointmentScheduleData,
    @JvmField val appointmentType: BookingAppointmentType,
    movingAppointment: MovingAppointmentData?,
    @JvmField val isFirstVisit: Boolean,
    @JvmField val bannerData: AppointmentDashboardBannerData?,
    authData: AppointmentSourceProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    doctorDataSource: ResourceProvider,
    bookingProvider: SessionService,
    obdItemBuilder: ObdProvider,
    appointmentParams: AppointmentBookingParams2,
    dataSourceProvider: CounterSourceValueHolder,
    analyticsEvent: GoogleAnalyticsEvent?,
    navigator: ServiceInfoUseCases,
    providers: DateParser,
    adapterBuilder: ConfirmAppointmentCellsBuilder,
    analyticsTracker: AnalyticsTracker
    // The analytics tracker the graph gives (AnalyticsEventTrackerImpl) is the form's EventTracker too.
) : RegistrationViewModel2(bookingProvider as EventTracker) {

    @JvmField
    val resourceProvider: ResourceProvider = doctorDataSource

    @JvmField
    val cellsBuilder: ConfirmAppointmentCellsBuilder = adapterBuilder

    @JvmField
    val screenState = MutableLiveData<ScreenState11>(ScreenState11.Idle)

    // The unauthorized patient's form fields, filled in on the screen (BaseRegistrationFragment's setup).
    @JvmField
    val name = nameInput

    @JvmField
    val surname = surnameInput

    @JvmField
    val patronymic = patronymicInput

    @JvmField
    val email = emailInput

    @JvmField
    val phone = phoneNumber

    @JvmField
    val birthDate = birthDateInput

    @JvmField
    val hasNoPatronymic = checkedHolder

    @JvmField
    val hasUserAcceptedPolicy = agreementChecked

    @JvmField
    val commentaryState = StateHolder("")

    @JvmField
    val payer = StateHolder3(AppointmentPayerModel.NONE)

    // Raised while the form is sent without a payer; the screen shows the payer error for it.
    @JvmField
    val hasPayer = MutableLiveData(false)

    val payerErrorVisible: LiveData<Boolean> get() = hasPayer

    val bookAppointmentState: LiveData<ScreenState11> get() = screenState

    @JvmField
    val states = MutableLiveData<ScheduleState>()

    override val phoneInput: ObdProvider = obdItemBuilder

    @JvmField
    val schedulers: AppointmentSourceProvider = authData

    @JvmField
    val bookingInteractor: AppointmentBookingParams2 = appointmentParams

    @JvmField
    val moving: MovingAppointmentData? = movingAppointment

    @JvmField
    val analyticsEvents: SessionService = bookingProvider

    @JvmField
    val googleAnalytics: AnalyticsTracker = analyticsTracker

    @JvmField
    internal val bookingsCounter: CounterSourceValueHolder = dataSourceProvider

    @JvmField
    val formValidator: DateParser = providers

    @JvmField
    val confirmAnalyticsEvent: GoogleAnalyticsEvent? = analyticsEvent

    @JvmField
    val departmentsFilter: AppointmentClinicData = clinicData

    // The screen's analytics events (the taps on its cells).
    @JvmField
    val createAppointmentDoctorsAndSpecialitiesStepSearch: Consumer<AnalyticsEvent> = Consumer(bookingProvider::setListener)

    private val zeroData = zeroDataFactory

    private var servicePhone = ""

    init {
        navigator.getScheduleDates()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe({ servicePhone = it.phone }, Timber::e)
            .untilCleared()
        reloadData()
    }

    fun getServicePhone(): String = servicePhone

    fun successState(): ScheduleState.Info? = states.value as? ScheduleState.Info

    /** The birth date typed on the form, or null while it is not a valid date. */
    fun getDate(): DateModel? = formValidator.parseDate(birthDate.value)

    fun showLoading() {
        screenState.value = ScreenState11.Loading
    }

    /**
     * Loads the confirmation info of the chosen slot (the getInfo use case) and builds the screen's
     * cells from it (SwitchingLambda, kind 2).
     */
    fun reloadData() {
        val getInfo = bookingInteractor.stateHolder11 ?: return
        getInfo.value.getConfirmationInfo(
            scheduleData.id,
            null,
            patientData.patientType,
            DateTimeModel(scheduleData.slotId),
            doctorData.selectedDoctorSpeciality,
            appointmentType.title.orEmpty()
        )
            .map(SwitchingLambda(2, this))
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .doOnSubscribe { states.value = ScheduleState.Loading }
            .subscribe({ states.value = it as ScheduleState }, { states.value = ScheduleState.Error(zeroData.fromError(it)) })
            .untilCleared()
    }

    /**
     * After a rejected SMS code the booking starts over: the booking state goes back to Idle.
     */
    fun resetCacheForBooking() {
        screenState.value = ScreenState11.Idle
    }

    companion object {
        /**
         * Error of the booking request: logged, then shown as a failure with the generic booking
         * error title.
         */
        @JvmStatic
        fun handleError(handler: AppointmentEventHandler, error: Throwable) {
            Timber.e(error)
            handler.screenState.value =
                ScreenState11.Failure(handler.resourceProvider.getString(R.string.confirm_appointment_another_error_title))
        }
    }
}
