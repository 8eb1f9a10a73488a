package unnamed

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments
import ru.syrivel.lk.chat.survey.view.adapter.builder.ChatSurveyCellBuilder
import ru.syrivel.lk.chat.survey.view.adapter.builder.ChatSurveyData
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

/**
 * Keeps the last loaded chat data for cell building and sends survey answers together with the
 * selected EHR id.
 */
class ChatSurveyPresenter(

    zeroDataFactory: DefaultZeroDataFactory,
    cellsHandler: SurveyCellsHandler,

    schedulers: SchedulerProvider,
    val cellBuilder: ChatSurveyCellBuilder,
    val surveyListNeedUpdateStorage: SurveyListNeedUpdateStorage,

    val args: ChatSurveyArguments,
    val eventTracker: EventTracker,

    val getChatDetailsUseCase: GetChatDetailsUseCaseProvider,
    val commonSendSurveyUseCase: CommonSendSurveyUseCase,
    val commonGetSurveyUseCase: CommonGetSurveyUseCase,

    val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase

) : BaseSurveyViewModel(args.trigger, args.chatId, schedulers, cellsHandler, zeroDataFactory) {

    /**
     * Set only by loadSurvey's map step and read by buildCells, so cells can be built only after a
     * load has succeeded.
     */
    var chatData: ChatSurveyData? = null

    init {
        // Runs after the constructor properties are assigned, so the load can use args and the use
        // cases.
        loadData()
    }

    override fun onReset() {
        surveyListNeedUpdateStorage.retry()
    }

    override fun getCellsProvider(request: SurveyRequest): Single<ItemState> {

        return getSelectedEhrIdUseCase.getSelectedEhrId()

            .flatMap { ehrId ->

                val surveyRequest = SurveyRequest.Other(ContentSurvey(request.answers, ehrId))

                // The handler goes on the incoming request, not on surveyRequest; its lambda
                // parameter shadows the outer request.
                request.completeHandler = { request, surveyResult ->

                    if (surveyResult is SurveyResult.Success) {
                        sendSuccessSurveyReportEvent(request)

                    } else if (surveyResult is SurveyResult.Error) {
                        eventTracker.apply {
                            track()
                        }
                    }
                }

                // The answers are sent only after the selected EHR id resolves; if that lookup
                // fails, nothing is sent.
                commonSendSurveyUseCase.sendSurvey(surveyRequest)
            }
    }

    override fun loadSurvey(trigger: String): Single<ApiResult> {

        val l = args.chatId

        // All three must succeed. The selected EHR value is discarded, but its failure still fails
        // the whole load.
        return Singles.zip(

            getChatDetailsUseCase.provide().getChatDetails(l),

            commonGetSurveyUseCase.getSurvey(trigger),

            getSelectedEhrUseCase.getSelectedEhr()

        )

            .map { (a, b, _) ->

                val result = ChatSurveyData(

                    surveyForm = b,
                    doctor = a.doctorModel,
                    specialization = a.specialization
                )

                chatData = result
                result.surveyForm
            }
    }

    override fun buildCells(survey: ApiResult.Success, oauthService: ResultSupplier): List<CellItem> {

        // Thrown when buildCells runs before loadSurvey has stored chat data.
        val data = chatData ?: throw IllegalArgumentException("Chat data must be provided on this case")

        return cellBuilder.build(oauthService, data, survey)
    }
}
