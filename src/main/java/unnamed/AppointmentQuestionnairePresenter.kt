package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

/**
 * Fill screen for an appointment questionnaire. The title and appointment id from args are handed
 * to the base model.
 */
internal class AppointmentQuestionnairePresenter(
        schedulers: SchedulerProvider,
        zeroDataFactory: DefaultZeroDataFactory,
        cellsHandler: SurveyCellsHandler,
        private val doctorId: Long?,
        private val cellsBuilder: AppointmentSurveyCellsBuilder,
        private val surveyListNeedUpdateStorage: SurveyListNeedUpdateStorage,
        private val args: AppointmentQuestionnaireFillArguments,
        private val surveyDateTimeFormatter: DateTimeLabelFormatter,
        private val eventTracker: EventTracker,
        private val questionnaireGateway: SurveyHost
) : BaseSurveyViewModel(
        args.title,
        args.appointmentId,
        schedulers,
        cellsHandler,
        zeroDataFactory
) {
    /**
     * This runs after the constructor properties are assigned, so loading can already use args,
     * doctorId and the gateway.
     */
    init {
        loadSurvey()
    }

    override fun onReset() {
        surveyListNeedUpdateStorage.retry()
    }

    /**
     * The submit call is built only after a session arrives. Both request and doctorId may be null
     * and are passed on unchanged.
     */
    override fun getCellsProvider(request: AnswerModel?): Single<ItemState> {
        return SingleMap(
                questionnaireGateway.sessionHolder.getSession()
                        .flatMap(SurveySubmitFunction(questionnaireGateway, request, doctorId)),
                DispatchingFunction2(2, questionnaireGateway.repository)
        ).flatMap(SurveySentResultMapper)
    }

    /**
     * This follows the same order as getCellsProvider: first a session, then the action carrying
     * trigger.
     */
    override fun sendSurvey(trigger: String): Single<ApiResult> {
        return SingleMap(
                questionnaireGateway.sessionHolder.getSession()
                        .flatMap(SurveyActionFunction(1, questionnaireGateway, trigger)),
                DispatchingCallback(1, questionnaireGateway.helper)
        ).flatMap(OptionalSurveyMapper)
    }

    /**
     * Header data comes from the fill arguments, not from the loaded survey. A null result is
     * handed to the cells builder as is.
     */
    override fun buildCells(survey: ApiResult.Success, result: ResultSupplier<SurveyBundle>?): List<CellItem> {
        return args.run {
            AppointmentSurveyCommonData(
                    surveyDateTimeFormatter.formatDateTime(dateTime),
                    caption,
                    subtitle,
                    joinDoctorSpecialities(questionIds)
            )
        }.let { surveyCommonData ->
            cellsBuilder.buildCells(result, surveyCommonData, survey)
        }
    }

}
