package unnamed

import io.reactivex.Single
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

/**
 * Loads the appointment together with the survey, and builds survey cells only once both have
 * loaded.
 */
class SurveyOwner(
    zeroDataFactory: DefaultZeroDataFactory,
    cellsHandler: SurveyCellsHandler,
    schedulers: AppointmentSourceProvider,
    private val cellBuilder: AppointmentSurveyCellsBuilder,
    private val surveyListStorage: SurveyListStorage,
    private val args: AppointmentSurveyArguments,
    private val eventTracker: SessionService,
    private val appointmentUseCase: GetAppointmentUseCase,
    private val surveyDateTimeFormatter: DateTimeLabelFormatter,
    private val ehrUseCase: EhrProvider,
    private val sendSurveyUseCase: SendSurveyUseCase,
    private val getSurveyUseCase: CommonGetSurveyUseCase,
    private val selectedEhrIdUseCase: SelectedEhrIdUseCase
) : BaseSurveyViewModel(
    triggerEvent = args.trigger,
    surveyId = args.id,
    schedulers = schedulers,
    cellsHandler = cellsHandler,
    zeroDataFactory = zeroDataFactory
) {
    private var appointmentData: ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData? = null

    init {
        initCells()
    }

    override fun getSurveyResult(trigger: String): Single<ApiResult> {
        // Falls back to the adult patient type when no EHR model is available.
        val appointment = appointmentUseCase.getAppointment
            .getAppointment(args.id, ehrUseCase.ehrModel?.patientTypeId ?: PatientType.ADULT)
        val survey = getSurveyUseCase.getSurvey(trigger)
        // The zip emits only after both requests finish and fails if either fails.
        return Single
            .zip(appointment, survey, DashboardModule.zipFunction)
            .doOnSuccess { result ->
                if (result is ApiResult.Success) {
                    // Must be set before subscribe() below, because buildCells reads it and throws
                    // when it is still null.
                    appointmentData = AppointmentSurveyCommonData(
                        surveyDateTimeFormatter,
                        eventTracker,
                        (result.data.first as AppointmentData).appointmentSurveyComplete!!,
                        (result.data.first as AppointmentData).appointment!!,
                        result.data.first as AppointmentData
                    )
                    subscribe()
                }
            }
    }

    override fun buildCells(
        survey: ApiResult.Success,
        builder: ResultSupplier<ViewHolderCallback<*>>
    ): List<Countable> {
        // Throws if called before getSurveyResult has produced a successful result.
        return cellBuilder.buildCells(
            supplier = builder,
            data = appointmentData ?: throw IllegalArgumentException("Appointment data must be provided on this case"),
            survey = survey
        )
    }

    override fun onReset() {
        surveyListStorage.retry()
    }

    override fun getCellsProvider(result: SurveyRequest): Single<ItemState> {
        // The selected EHR id is resolved first, and the survey is sent under that id.
        return selectedEhrIdUseCase.source().flatMap { ehrId ->
            sendSurveyUseCase.sendSurvey(ehrId, result)
        }
    }
}
