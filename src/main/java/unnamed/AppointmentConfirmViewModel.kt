/*
 * Books an appointment once the user has entered an SMS code. submitCode loads schedule dates and
 * turns them into a booking request through AppointmentRequestMapper. It then maps the
 * AppointmentBookingError result onto a UiState. Screen state flows through stateHolder, which
 * stateLiveData exposes. Moves to the next screen go through navigationSource as
 * AppointmentConfirmState.Content. Each submitCode call disposes the subscription stored in
 * disposable before it starts a new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import timber.log.Timber
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * The constructor values are the booking inputs plus the services and schedulers that submitCode
 * uses. Among them, payer, patientType, sessionId and selectedSpeciality also go into the success
 * analytics event.
 */
internal class AppointmentConfirmViewModel(
    @JvmField val sessionId: Long,
    @JvmField val doctorName: String,
    @JvmField val userName: String,
    @JvmField val userSurname: String,
    @JvmField val userPatronymic: String,
    @JvmField val userCommentary: String,
    @JvmField val userPhoneNumber: String,
    @JvmField val userBirthDate: DateModel,
    @JvmField val payer: AppointmentPayerModel,
    @JvmField val resources: ResourceProvider,
    val sourceProvider: AppointmentSourceProvider,
    @JvmField val sessionService: SessionService,
    @JvmField val bookingParams: AppointmentBookingParams2,
    val gateway: ScheduleGatewayWrapper,
    @JvmField val userEmail: String,
    @JvmField val valueHolder: CounterSourceValueHolder,
    @JvmField val selectedSpeciality: String,
    @JvmField val patientType: PatientType
) : DisposableViewModel(),
    SmsCodePresenter {
    /**
     * Starts at Idle and receives Loading on every subscribe, then one state for each result or
     * error.
     */
    @JvmField
    val stateHolder = ValueWrapper2<UiState>(
        UiState.Idle
    )
    @JvmField
    val navigationSource = SingleLiveEvent<AppointmentConfirmState>()

    /**
     * A read-only LiveData view of navigationSource for observers.
     */
    val navigation: LiveData<AppointmentConfirmState> = navigationSource

    // The service phone from the service info, shown in the booking-limit message.
    @JvmField
    var phone: String = ""

    /**
     * Null until the first submitCode call; afterwards it holds the latest booking subscription.
     */
    var disposable: Disposable? = null

    var pendingRequestId: String? = null

    /**
     * SmsCodePresenter observers read the same LiveData that stateHolder updates in submitCode.
     */
    override fun stateLiveData(): LiveData<UiState> = stateHolder.liveData

    override fun submitCode(typeId: Int) {
        // A local copy is needed because Kotlin cannot smart-cast a mutable property to non-null.
        val disposable = disposable
        if (disposable != null) {
            disposable.dispose()
        }
        // The schedule dates come from referralSource, and the results are handled on
        // appointmentSource.
        val schedule = gateway.getScheduleDates()
            .flatMap {
                // The mapper gets this view model and typeId. Its result is cast to Single so
                // flatMap accepts it, and each value is cast to AppointmentBookingError below.
                AppointmentRequestMapper(this, typeId).apply(it) as Single<*>
            }
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
            .doOnSubscribe { stateHolder.onNext(UiState.Loading) }
            .subscribe(
                { result ->
                    val viewState = when (val it = result as AppointmentBookingError) {
                        is AppointmentBookingError.Success -> {
                            // Sends the success analytics event built from the booking result and
                            // this screen's inputs.
                            sessionService.setListener(
                                AnalyticsEventsFactory.createAppointmentSuccess(
                                    false, it.appointmentId, payer, patientType.name, sessionId,
                                    selectedSpeciality, it.appointmentType
                                )
                            )
                            // Reports the scheduled count from valueHolder as the
                            // "appointments_booked" number attribute.
                            sessionService.subscribe(
                                IdentityAttribute.NumberAttribute(
                                    valueHolder.counterSource.scheduledCount,
                                    "appointments_booked"
                                )
                            )
                            // Null accessToken, appointmentType and discountsInfo become empty
                            // strings; price and bonus pass through as they are. Navigation is
                            // emitted before the Pending state below.
                            navigationSource.setValue(
                                AppointmentConfirmState.Content(
                                    it.accessToken.orEmpty(), it.appointmentType.orEmpty(), it.price, it.bonus,
                                    it.discountsInfo.orEmpty()
                                )
                            )
                            UiState.Pending
                        }
                        // Idle is shown as the invalid SMS code message.
                        AppointmentBookingError.Idle -> UiState.ErrorMessage(resources.getString(R.string.invalid_sms_code))
                        AppointmentBookingError.Cancelled -> UiState.Cancelled
                        is AppointmentBookingError.Failure -> UiState.Dismissed
                        AppointmentBookingError.Loading -> UiState.Success
                        // The limit message is formatted with the integer resource and phone. If
                        // phone was never assigned, the message gets "" in its place.
                        AppointmentBookingError.Empty -> UiState.ErrorMessage(
                            resources.getString(R.string.confirm_appointment_limit_error),
                            resources.getFormattedString(
                                R.string.confirm_appointment_limit_error_message,
                                resources.getInteger(R.integer.no_auth_limit_for_oz), phone
                            )
                        )
                    }
                    // The state is emitted only after the navigation has been set on the success
                    // path.
                    stateHolder.onNext(viewState)
                },
                { error: Throwable ->
                    Timber.e(error)
                    stateHolder.postResult(UiState.Success)
                }
            )
            .untilCleared()
        // Kept so the next submitCode call can dispose this subscription.
        this.disposable = schedule
    }
}
