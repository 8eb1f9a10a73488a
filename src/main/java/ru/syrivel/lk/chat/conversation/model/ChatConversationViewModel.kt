package ru.syrivel.lk.chat.conversation.model

import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.common.DO_NOTHING
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.ArchivedMessageMapper
import unnamed.ChatDetailsConsumer
import unnamed.ChatDetailsLoader
import unnamed.ChatErrorConsumer
import unnamed.ChatEventBusConsumer
import unnamed.ChatEventBusProducer
import unnamed.ChatHistoryState
import unnamed.ChatInitialProgressCell
import unnamed.ChatItemsBuilder
import unnamed.ChatMessage
import unnamed.ChatMessagesRepository
import unnamed.CommonHideSurveyUseCase
import kotlinx.coroutines.DisposableHandle
import unnamed.DisposableViewModel
import unnamed.EventTracker
import unnamed.GetArchivedChatMessageUseCase
import unnamed.GetChatCellsUseCase
import unnamed.GetChatDetailsUseCase
import unnamed.GetSelectedEhrUseCase
import unnamed.ListFactory
import unnamed.LoadState
import unnamed.LoadedItems
import unnamed.MakeSurveyHiddenUseCase
import unnamed.MessagesDiffer
import unnamed.NotificationErrorConsumer
import unnamed.NotificationsCountEventBusProducer
import unnamed.SchedulerProvider
import unnamed.SurveyErrorHandler
import unnamed.StateHolder
import unnamed.ViewStateObservable
import unnamed.WrappedCompletable

class ChatConversationViewModel(
    val chatId: Long,
    val getChatDetailsUseCase: GetChatDetailsUseCase,
    val chatMessagesRepository: ChatMessagesRepository,
    val schedulers: SchedulerProvider,
    val cellsBuilder: GetChatCellsUseCase,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val makeSurveyHiddenUseCase: MakeSurveyHiddenUseCase,
    val commonHideSurveyUseCase: CommonHideSurveyUseCase,
    val getArchivedChatMessageUseCase: GetArchivedChatMessageUseCase,
    val chatEventBusConsumer: ChatEventBusConsumer,
    val chatEventBusProducer: ChatEventBusProducer,
    val notificationsCountEventBusProducer: NotificationsCountEventBusProducer,
    val eventTracker: EventTracker
) : DisposableViewModel() {

    val chatItemsBuilder = ChatItemsBuilder(cellsBuilder)

    val stateHistoryBehavior = StateHolder<ChatHistoryState>(null)
    val stateHistory: ViewStateObservable = stateHistoryBehavior.observable

    val chatStatusSubject = StateHolder<ChatStatusModel>(null)
    val chatStatus: ViewStateObservable = chatStatusSubject.observable

    val surveyTriggerSubject = StateHolder<SurveyTrigger>(null)
    val surveyState: ViewStateObservable = surveyTriggerSubject.observable

    val titleSubject = StateHolder<String>(null)
    val title: ViewStateObservable = titleSubject.observable

    var pendingSubscription: DisposableHandle? = null
    var pendingDisposable: DisposableHandle? = null
    var chatDisposable: DisposableHandle? = null

    init {
        loadInitialState()
    }

    fun loadInitialState() {
        val progressCells = ListFactory.listOf(ChatInitialProgressCell())
        // Posted before subscribing, so the view shows the progress cell until details arrive or
        // fail.
        stateHistoryBehavior.post(ChatHistoryState.InitialLoading(progressCells))

        val archivedMessage = getArchivedChatMessageUseCase.repository.getArchivedMessage()
        val mappedMessage = io.reactivex.internal.operators.single.SingleMap(
            archivedMessage,
            ArchivedMessageMapper(4)
        )
        val chatDetails = SingleFlatMap(mappedMessage, ChatDetailsLoader(0, this))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        val observer = ConsumerSingleObserver(ChatDetailsConsumer(4, this), ChatErrorConsumer(6, this))
        chatDetails.subscribe(observer)
        untilCleared(observer)
    }

    /**
     * Kotlin runs these initializers after the init block above, so anything loadInitialState
     * assigns to them before this point is reset to false and null.
     */
    var loadingHistory = false
    var patientData: AppointmentPatientData? = null

    /**
     * Uses the parameter, not this view model's chatId.
     */
    fun hideSurvey(chatId: Long) {
        val hideCompletable = makeSurveyHiddenUseCase.repository.hideSurvey(chatId)
            .onErrorComplete(SurveyErrorHandler(1))
        untilCleared(WrappedCompletable(hideCompletable).subscribe())
    }

    fun updateHistoryState(state: LoadState) {
        // Locks the same builder as updateMessages, so a state change and a message update never
        // interleave between setting fields and buildItems().
        synchronized(chatItemsBuilder) {
            // Idle is terminal here: once reached, incoming states are dropped and nothing is
            // posted.
            when (chatItemsBuilder.state) {
                is LoadState.Idle -> {
                }
                else -> {
                    chatItemsBuilder.state = state
                    stateHistoryBehavior.post(
                        ChatHistoryState.HistoryLoaded(
                            chatItemsBuilder.buildItems(),
                            chatItemsBuilder.state,
                            emptyList()
                        )
                    )
                }
            }
        }
    }

    fun refreshPendingChat() {
        // Cancels any earlier call, so at most one deleteNotification is in flight per view model.
        chatDisposable?.dispose()
        val completable = chatMessagesRepository.deleteNotification(chatId)
            .subscribeOn(schedulers.io())
        // Completion does nothing, and errors go to NotificationErrorConsumer instead of being
        // left unhandled.
        val observer = CallbackCompletableObserver(DO_NOTHING, NotificationErrorConsumer(0))
        completable.subscribe(observer)
        chatDisposable = untilCleared(observer)
    }

    companion object {
        @JvmStatic
        fun ChatConversationViewModel.updateMessages(messages: List<ChatMessage>) {
            synchronized(chatItemsBuilder) {
                // Captured before the replacement so the differ compares the previous list with
                // the new one.
                val oldMessages = chatItemsBuilder.messages
                chatItemsBuilder.messages = LoadedItems(messages)
                // messages must not be empty, because last() throws on an empty list. A read last
                // message switches the builder to Idle, after which updateHistoryState ignores
                // every state change.
                if (chatItemsBuilder.messages.items.last().isRead)
                    chatItemsBuilder.state = LoadState.Idle
                val item = ChatHistoryState.HistoryLoaded(
                    chatItemsBuilder.buildItems(),
                    chatItemsBuilder.state,
                    MessagesDiffer.calculateChanges(
                        oldMessages,
                        chatItemsBuilder.messages
                    )
                )
                stateHistoryBehavior.post(item)
            }
        }
    }
}
