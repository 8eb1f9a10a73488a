/*
 * Loads the offline appointments listed in a referral and publishes the result to state. At
 * creation it tracks an operationProgress event. If the referral carries appointment ids, it
 * requests page 0 of those appointments on the io scheduler. It maps each one to a UI model and
 * wraps the stream in SingleMap before posting. Errors go through errorStateMapper, and a non-null
 * mapped result is reduced into state. The subscription is disposed when the view model is
 * cleared.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

class ReferralDetailViewModel(
    private val eventTracker: SessionService,
    apiHolder: AppointmentsApiHolder,
    private val schedulerProvider: SchedulerProvider,
    private val errorStateMapper: ErrorStateMapper,
    referralDetailModel: ReferralDetailModel,
    patientType: PatientType
) : DisposableViewModel() {

    val state = StateHolder<Supreme>(null)

    /**
     * Read once during construction, right after state is created, and not updated later.
     */
    private val chatState: Supreme.ChatState? = state.value as Supreme.ChatState?

    init {
        eventTracker.trackEvent(AnalyticsEventsFactory.operationProgress("Выбрать хирурга"))
        referralDetailModel.appointmentIds?.also { appointmentIdList ->
            apiHolder.appointmentsRepository
                .loadAppointments(0, patientType, false, AppointmentCategoryTypeModel.OFFLINE, appointmentIdList)
                .map { it.map { offlineConsultationModel -> offlineConsultationModel.toUIModel() } }
                .subscribeOn(schedulerProvider.io())
                .let { SingleMap(it, RxCallback(5)) }
                .subscribe(state::post, ::errorHandler)
                .untilCleared()
        }
    }

    private fun errorHandler(error: Throwable) {
        errorStateMapper.mapper(error) {

        }?.also {
            state.reduce(chatState, it)
        }
    }
}
