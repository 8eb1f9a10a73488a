/*
 * Loads the doctors named in a referral and exposes them as screen state. On creation it passes an
 * operationProgress event to eventTracker. If the referral has doctor ids, it fetches those
 * doctors on the io scheduler and maps each one to a DoctorCellItem. It then posts a content state
 * whose first cell is a hint followed by the doctors. A failure posts a zero-data state built from
 * the error instead. The subscription lives until the view model is cleared.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import unnamed.ScreenState5 as Supreme

class OperationDoctorsViewModel(
    private val eventTracker: SessionService,
    getDoctorsByIdUseCase: GetDoctorsByIdUseCase,
    private val schedulerProvider: AppointmentSourceProvider,
    private val errorStateMapper: ErrorStateMapper,
    referralDetailModel: ReferralDetailModel,
    patientType: PatientType
) : DisposableViewModel() {

    val state = StateHolder<Supreme>(null)

    /** The screen's analytics (its clicks). */
    val analytics: SessionService get() = eventTracker

    init {
        eventTracker.setListener(AnalyticsEventsFactory.operationProgress("Выбрать хирурга"))
        // A referral without doctor ids loads nothing, and state keeps its initial value.
        referralDetailModel.doctorIds?.also { appointmentIdList ->
            getDoctorsByIdUseCase(appointmentIdList, patientType)
                .map { it.map { offlineConsultationModel -> offlineConsultationModel.toUIModel() } }
                .subscribeOn(schedulerProvider.io())
                .let { SingleMap(it) { cells -> Supreme.ContentState(ArrayList<Countable>(listOf(ReferralsOperationDoctorsHintFirstCell()) + cells)) } }
                .subscribe(state::post, ::errorHandler)
                .untilCleared()
        }
    }

    private fun errorHandler(error: Throwable) {
        state.post(Supreme.ZeroDataState(errorStateMapper.fromError(error)))
    }
}

/** The doctor's card: ReferralGroupMapper/DoctorListResponseMapper put the photo URL into surname and the experience into email. */
private fun DoctorModel.toUIModel() = DoctorCellItem(id, name, surname, email, specialities)
