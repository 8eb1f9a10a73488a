/*
 * Drives an appointment survey screen on top of BaseSurveyViewModel, passing it the trigger and id
 * from args. Loading pairs an appointment lookup with a survey fetch and passes the pair to
 * DispatchingCallback, and building cells needs appointmentData to be set. Sending looks up the
 * selected ehr id before submitting, and a reset asks surveyListStorage to retry.
 */
package unnamed

import unnamed.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.buildCells as buildSurveyCells
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

class SurveyOwner(
    zeroDataFactory: DefaultZeroDataFactory,
    cellsHandler: SurveyCellsHandler,
    schedulers: SchedulerProvider,
    private val surveyListStorage: SurveyListNeedUpdateStorage,
    val args: AppointmentSurveyArguments,
    @JvmField val eventTracker: SessionService,
    private val appointmentUseCase: GetAppointmentUseCase,
    @JvmField val dateFormatter: DateTimeLabelFormatter,
    private val ehrUseCase: PagedInfectionsProvider,
    private val sendSurveyUseCase: CommonSendSurveyUseCase,
    private val getSurveyUseCase: CommonGetSurveyUseCase,
    private val selectedEhrIdUseCase: GetSelectedEhrIdUseCase
) : BaseSurveyViewModel(
    args.trigger,
    args.id,
    schedulers,
    cellsHandler,
    zeroDataFactory
) {
    /** Set by DispatchingCallback (apply 0) when the appointment has loaded. */
    @JvmField
    var appointmentData: AppointmentSurveyCommonData? = null

    /**
     * Property initializers run in declaration order, so appointmentData is already null here and
     * cannot overwrite a value assigned while loadCells runs.
     */
    init {
        loadCells()
    }

    override fun loadSurvey(surveyKey: String): Single<ApiResult> {
        // Patient type falls back to PatientType.ADULT when the loaded value or its patientTypeId
        // is null, and the cast fails the Single if the result is not an AppointmentFullModel.
        val appointment = ehrUseCase.pagedInfections().flatMap { ehr ->
            appointmentUseCase.api
                .loadAppointmentsForPatient(args.id, ehr.value?.patientTypeId ?: PatientType.ADULT)
                .map { it as AppointmentFullModel }
        }
        val survey = getSurveyUseCase.getSurvey(surveyKey)
        // zip emits only after both sources succeed; an error from either fails the result.
        @Suppress("UNCHECKED_CAST")
        return Single
            .zip(appointment, survey, BiFunction { a: AppointmentFullModel, s: ApiResult -> Pair(a, s) })
            .map(DispatchingCallback(0, this) as Function<Pair<AppointmentFullModel, ApiResult>, ApiResult>)
    }

    override fun buildCells(success: ApiResult.Success, updateCells: () -> Unit): List<CellItem> {
        // Throws if called before loadSurvey has produced a successful result.
        @Suppress("UNCHECKED_CAST")
        return buildSurveyCells(
            updateCells,
            appointmentData ?: throw IllegalArgumentException("Appointment data must be provided on this case"),
            success
        ) as List<CellItem>
    }

    override fun onReset() {
        surveyListStorage.retry()
    }

    /**
     * If the ehr id lookup fails, sendSurvey is never called.
     */
    override fun sendSurvey(request: SurveyRequest): Single<ItemState> {
        return selectedEhrIdUseCase.getSelectedEhrId().flatMap { ehrId ->
            sendSurveyUseCase.sendSurvey(ehrId, request)
        }
    }
}
