/*
 * Drives a chat-linked survey screen on top of BaseSurveyViewModel. It starts loading cells as
 * soon as it is built. The survey is loaded together with the chat details and the selected EHR,
 * and ChatSurveyFunction maps that trio into the result. Answers are sent under the selected EHR
 * id, and onReset asks the shared update storage to retry.
 */
package unnamed

import unnamed.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments
import ru.syrivel.lk.chat.survey.view.adapter.builder.ChatSurveyData
import ru.syrivel.lk.chat.survey.view.adapter.builder.build
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

class ChatSurveyPresenter(

    zeroDataFactory: DefaultZeroDataFactory,
    cellsHandler: SurveyCellsHandler,

    schedulers: SchedulerProvider,
    val surveyListNeedUpdateStorage: SurveyListNeedUpdateStorage,

    val args: ChatSurveyArguments,
    @JvmField val eventTracker: SessionService,

    val getChatDetailsUseCase: GetChatDetailsUseCase,
    val commonSendSurveyUseCase: CommonSendSurveyUseCase,
    val commonGetSurveyUseCase: CommonGetSurveyUseCase,

    val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase

) : BaseSurveyViewModel(args.trigger, args.chatId, schedulers, cellsHandler, zeroDataFactory) {

    /**
     * Set only by loadSurvey's map step (ChatSurveyFunction case 1) and read by buildCells, so
     * cells can be built only after a load has succeeded.
     */
    @JvmField
    var chatData: ChatSurveyData? = null

    init {
        // chatData is declared above, so it is already null when this first load starts.
        loadCells()
    }

    override fun onReset() {
        surveyListNeedUpdateStorage.retry()
    }

    override fun sendSurvey(request: SurveyRequest): Single<ItemState> {

        // The send starts only after the EHR id arrives; an error in either step ends the returned
        // Single with that error.
        return getSelectedEhrIdUseCase.getSelectedEhrId()
            .flatMap { ehrId -> commonSendSurveyUseCase.sendSurvey(ehrId, request) }
    }

    override fun loadSurvey(surveyKey: String): Single<ApiResult> {

        val l = args.chatId

        // All three must succeed. The selected EHR value is used only for the doctor's
        // specialities, but its failure still fails the whole load.
        @Suppress("UNCHECKED_CAST")
        return Singles.zip(

            getChatDetailsUseCase.repository.getChatDetails(l).map { it as ChatListItem },

            commonGetSurveyUseCase.getSurvey(surveyKey),

            getSelectedEhrUseCase.execute()

        )
            .map(ChatSurveyFunction(1, this) as Function<Triple<ChatListItem, ApiResult, OptionalValue>, ApiResult>)
    }

    override fun buildCells(success: ApiResult.Success, updateCells: () -> Unit): List<CellItem> {

        val data = chatData ?: throw IllegalArgumentException("Chat data must be provided on this case")

        // Wraps updateCells as a ResultSupplier, so the built cells can trigger a refresh by
        // asking for its value.
        val header = object : ResultSupplier<Unit> {
            override fun currentValue() = updateCells()
        }
        @Suppress("UNCHECKED_CAST")
        return build(header, data, success) as List<CellItem>
    }
}
