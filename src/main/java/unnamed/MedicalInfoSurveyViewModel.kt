package unnamed

import io.reactivex.Single
import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

/**
 * The survey of a medical result (the decision detail's survey dialogs; DecisionMedicalStuffSurveyViewModelFactory's
 * initializer gives its parts): the survey of the arguments' trigger for the result's id, its cells (the questions, the
 * send button, the description), and the answers sent with the selected EHR's id, as the chat's survey does.
 */
class MedicalInfoSurveyViewModel(
    arguments: MedicalInfoSurveyDialogArguments,
    schedulers: SchedulerProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    cellsHandler: SurveyCellsHandler,
    private val commonSendSurveyUseCase: CommonSendSurveyUseCase,
    private val commonGetSurveyUseCase: CommonGetSurveyUseCase,
    @Suppress("UNUSED_PARAMETER") cellsBuilder: MedicalInfoSurveyCellsBuilder,
    private val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase
) : BaseSurveyViewModel(arguments.triggerName, arguments.surveyId, schedulers, cellsHandler, zeroDataFactory) {

    init {
        loadCells()
    }

    override fun loadSurvey(surveyKey: String): Single<ApiResult> = commonGetSurveyUseCase.getSurvey(surveyKey)

    override fun sendSurvey(request: SurveyRequest): Single<ItemState> =
        getSelectedEhrIdUseCase.getSelectedEhrId()
            .flatMap { ehrId -> commonSendSurveyUseCase.sendSurvey(ehrId, request) }

    @Suppress("UNCHECKED_CAST")
    override fun buildCells(success: ApiResult.Success, updateCells: () -> Unit): List<CellItem> =
        MedicalInfoSurveyCellsBuilder.buildSurvey(success, object : ResultSupplier<Unit> {
            override fun currentValue() = updateCells()
        }) as List<CellItem>
}
