package unnamed

import unnamed.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

/**
 * Fill screen for an appointment questionnaire. The trigger and appointment id from args are handed
 * to the base model.
 */
class AppointmentQuestionnairePresenter(
        schedulers: SchedulerProvider,
        zeroDataFactory: DefaultZeroDataFactory,
        cellsHandler: SurveyCellsHandler,
        private val doctorId: Long?,
        private val cellsBuilder: AppointmentSurveyCellsBuilder,
        private val surveyListNeedUpdateStorage: RetryableResult,
        val args: AppointmentQuestionnaireFillArguments,
        private val surveyDateTimeFormatter: DateTimeLabelFormatter,
        val analytics: EventTracker,
        private val questionnaireGateway: SurveyHost
) : BaseSurveyViewModel(
        args.trigger.value,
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
        loadCells()
    }

    override fun onReset() {
        surveyListNeedUpdateStorage.retry()
    }

    /**
     * The submit call is built only after the session check arrives (on the io scheduler: the check
     * reads the token store). The request is sent as the fragment built it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun sendSurvey(request: SurveyRequest): Single<ItemState> {
        return SingleFlatMap(SingleMap(
                questionnaireGateway.store.execute()
                        .flatMap { isAuthorized -> questionnaireGateway.surveyService.sendSurvey(authorization(isAuthorized), request) },
                DispatchingFunction2(2, questionnaireGateway.repository) as Function<Any, Optional<out Any>>
        ), ResultFlatMapper).subscribeOn(scheduler.io()) as Single<ItemState>
    }

    /** As the survey's load (SurveyActionFunction 1): the stored token only when the user is not authorized. */
    private fun authorization(isAuthorized: Boolean): String? =
        if (isAuthorized) null else questionnaireGateway.navigator.get().accessToken?.let { "Bearer $it" }

    /**
     * This follows the same order as sendSurvey: first a session, then the action carrying
     * trigger.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadSurvey(trigger: String): Single<ApiResult> {
        return SingleFlatMap(SingleMap(
                questionnaireGateway.store.execute()
                        .flatMap(SurveyActionFunction(1, questionnaireGateway, trigger) as Function<Boolean, Single<Any>>),
                DispatchingCallback(1, questionnaireGateway.helper) as Function<Any, Optional<out Any>>
        ), ResultFlatMapper) as Single<ApiResult>
    }

    /**
     * Header data comes from the fill arguments, not from the loaded survey. A null result is
     * handed to the cells builder as is.
     */
    override fun buildCells(survey: ApiResult.Success, result: () -> Unit): List<CellItem> {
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
