package unnamed

import androidx.lifecycle.LiveData
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.common.patientType.PatientType

internal class AppointmentConfirmViewModel(
    val sessionId: Long,
    val doctorName: String,
    val userName: String,
    val userSurname: String,
    val userPatronymic: String,
    val userCommentary: String,
    val userPhoneNumber: String,
    val userBirthDate: DateModel,
    val payer: AppointmentPayerModel,
    val resources: ResourceProvider,
    val sourceProvider: AppointmentSourceProvider,
    val sessionService: SessionService,
    val bookingParams: AppointmentBookingParams2,
    val gateway: ServiceInfoUseCases,
    val userEmail: String,
    val valueHolder: ValueHolder,
    val selectedSpeciality: String,
    val patientType: PatientType
) : DisposableViewModel(),
    BaseViewModel {
    val stateHolder = ValueWrapper2<UiState>(
        value = UiState.Idle
    )
    val navigationSource = SingleLiveEvent<NavigationEvent>()

    val navigation: LiveData<NavigationEvent> = navigationSource

    var disposable: Disposable? = null

    var pendingRequestId: String? = null

    override val result: LiveData<UiState> = stateHolder.liveData

    /**
     * Any earlier request is disposed first, so only the latest request can update state or
     * navigate.
     */
    override fun requestAppointment(typeId: Int) {
        val disposable = disposable
        if (disposable != null) {
            disposable.dispose()
        }
        // The work runs on referralSource, and results are handled on appointmentSource.
        val schedule = gateway.scheduleDates
            .flatMap(
                AppointmentRequestMapper(this, typeId),
            )
            .map(AppointmentStateMapper(this))
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
            .subscribe(
                { result ->
                    when (val it = result!!.appointmentState) {
                        // A Failed state shows a generic retry-later message. Stream errors go to
                        // handleError instead.
                        AppointmentState.Failed -> stateHolder.value = UiState.Error(resources.getString(ru.syrivel.lk.common.make.R.string.something_went_wrong_try_later))
                        is AppointmentState.Success -> {
                            // Only a successful booking clears the pending request id. Failures
                            // keep it.
                            pendingRequestId = null
                            gateway.notifyAppointmentCreated()
                            // The success state is built from the current state rather than
                            // replacing it.
                            stateHolder.value = stateHolder.value.toSuccess(it)
                            navigationSource.value = AppointmentConfirmCallback.ToSuccess(it)
                        }
                    }
                },
                { error ->
                    handleError(error)
                }
            )
            .untilCleared()
        // Kept so the next requestAppointment call can dispose this subscription.
        this.disposable = schedule
    }
}
