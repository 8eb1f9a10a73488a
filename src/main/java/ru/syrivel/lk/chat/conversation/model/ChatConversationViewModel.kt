/*
 * Drives one chat conversation screen. On creation it shows a progress cell, loads
 * archived-message data and then chat details on the io scheduler, and hands the result to
 * consumers on the main scheduler. History cells come from a shared ChatItemsBuilder;
 * updateHistoryState and updateMessages change it only while holding its monitor, then post the
 * result to historyStateSubject. Each StateHolder reaches the view through its LiveData
 * observable. Every subscription is registered with untilCleared so it is disposed with the view
 * model.
 */
package ru.syrivel.lk.chat.conversation.model

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.common.DO_NOTHING
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.ArchivedMessageMapper
import unnamed.ChatDetailsConsumer
import unnamed.ChatDetailsLoader
import unnamed.ChatErrorConsumer
import unnamed.ChatEventBus
import unnamed.ChatEventBusConsumer
import unnamed.ChatHistoryState
import unnamed.ChatInitialProgressCell
import unnamed.ChatItemsBuilder
import unnamed.ChatMessage
import unnamed.DisposableViewModel
import unnamed.EventTracker
import unnamed.GetArchivedChatMessageUseCase
import unnamed.GetChatDetailsUseCase
import unnamed.GetSelectedEhrUseCase
import unnamed.ListHolder
import unnamed.LoadState2
import unnamed.MakeSurveyHiddenUseCase
import unnamed.MessagesDiffer
import unnamed.ChatMessageText
import unnamed.NotificationErrorConsumer
import unnamed.NotificationsApi
import unnamed.OnActionListener
import unnamed.PatientLoader
import unnamed.SchedulerProvider
import unnamed.SingleLiveEvent
import unnamed.StateHolder
import unnamed.StateHolder14
import timber.log.Timber

/**
 * The chatId given at construction is used only by refreshPendingChat; sendMessage and hideSurvey
 * take their own chatId argument, which shadows this one.
 */
class ChatConversationViewModel(
    @JvmField val chatId: Long,
    val getChatDetailsUseCase: GetChatDetailsUseCase,
    @JvmField val chatMessagesRepository: NotificationsApi,
    val schedulers: SchedulerProvider,
    @JvmField val cellsBuilder: StateHolder14,
    val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val makeSurveyHiddenUseCase: MakeSurveyHiddenUseCase,
    val commonHideSurveyUseCase: PatientLoader,
    val getArchivedChatMessageUseCase: GetArchivedChatMessageUseCase,
    @JvmField val chatEventBusConsumer: ChatEventBusConsumer,
    @JvmField val chatEventBusProducer: ChatEventBus,
    val notificationsCountEventBusProducer: OnActionListener,
    val eventTracker: EventTracker
) : DisposableViewModel() {

    /**
     * Holds the current messages and load state used to build cells, and is also the lock object
     * for every history update.
     */
    val chatItemsBuilder = ChatItemsBuilder(cellsBuilder)

    @JvmField val historyStateSubject = StateHolder<ChatHistoryState>(null)
    val historyState: LiveData<ChatHistoryState> = historyStateSubject.observable

    @JvmField val chatStatusSubject = StateHolder<ChatStatusModel>(null)
    val chatStatus: LiveData<ChatStatusModel> = chatStatusSubject.observable

    @JvmField val surveyTriggerSubject = StateHolder<SurveyTrigger>(null)
    val surveyTrigger: LiveData<SurveyTrigger> = surveyTriggerSubject.observable

    val titleSubject = StateHolder<String>(null)
    val title: LiveData<String> = titleSubject.observable

    val archiveHintSubject = StateHolder<String>(null)
    val archiveHint: LiveData<String> = archiveHintSubject.observable

    @JvmField val historyLoadedEvent = SingleLiveEvent<Unit>()

    @JvmField var pendingSubscription: Disposable? = null
    @JvmField var pendingDisposable: Disposable? = null
    /**
     * Holds only the latest refreshPendingChat subscription, so the next call can dispose it.
     */
    var chatDisposable: Disposable? = null

    init {
        // Runs during construction, so loadingHistory and patientData, declared further down, are
        // assigned only after this call returns.
        loadInitialState()
    }

    fun loadInitialState() {
        val progressCells = listOf(ChatInitialProgressCell())
        // The progress cell is posted before any loading starts, so the view has a loading state
        // at once.
        historyStateSubject.post(ChatHistoryState.ItemsUpdate(progressCells))

        val archivedMessage = getArchivedChatMessageUseCase.repository.getScheduleDates()
        val mappedMessage = io.reactivex.internal.operators.single.SingleMap(
            archivedMessage,
            ArchivedMessageMapper()
        )
        // ArchivedMessageMapper maps the data, then ChatDetailsLoader flat-maps it into the next
        // Single; both run on io, and results arrive on main.
        val chatDetails = SingleFlatMap(mappedMessage, ChatDetailsLoader(this))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        // Success goes to ChatDetailsConsumer and failure to ChatErrorConsumer, and both receive
        // this view model.
        val observer = ConsumerSingleObserver(ChatDetailsConsumer(this), ChatErrorConsumer(this))
        chatDetails.subscribe(observer)
        untilCleared(observer)
    }

    @JvmField var loadingHistory = false
    @JvmField var patientData: AppointmentPatientData? = null

    fun hideSurvey(chatId: Long) {
        // onErrorComplete turns a failure into completion, so no error reaches the subscriber. No
        // scheduler is set, so the work is subscribed on the caller's thread.
        val hideCompletable = makeSurveyHiddenUseCase.repository.loadById(chatId)
            .onErrorComplete()
        untilCleared(hideCompletable.subscribe())
    }

    fun updateHistoryState(state: LoadState2) {
        // Locks the same builder as updateMessages, so state and messages never change halfway
        // through each other.
        synchronized(chatItemsBuilder) {
            // Idle is terminal here. For example, once updateMessages has set Idle, every later
            // call to this method posts nothing.
            when (chatItemsBuilder.state) {
                is LoadState2.Idle -> {
                }
                else -> {
                    chatItemsBuilder.state = state
                    // Only the state changed and the messages did not, so the change list is
                    // empty.
                    historyStateSubject.post(
                        ChatHistoryState.HistoryLoaded(
                            chatItemsBuilder.buildItems(),
                            chatItemsBuilder.state as LoadState2,
                            emptyList()
                        )
                    )
                }
            }
        }
    }

    fun refreshPendingChat() {
        // Disposing the previous subscription first keeps at most one deletion from this method
        // running.
        chatDisposable?.dispose()
        val completable = chatMessagesRepository.deleteNotification(chatId)
            .subscribeOn(schedulers.io())
        // Errors go to NotificationErrorConsumer and completion does nothing. There is no
        // observeOn, so these callbacks run on the io scheduler.
        val observer = CallbackCompletableObserver(NotificationErrorConsumer(), DO_NOTHING)
        completable.subscribe(observer)
        chatDisposable = untilCleared(observer)
    }

    /**
     * Stores the message and sends it (the repository marks a failed delivery on the message). A
     * chat that was archived meanwhile switches the screen to the archived state.
     */
    fun sendMessage(chatId: Long, text: String) {
        val completable = chatMessagesRepository.sendNotificationError(chatId, ChatMessageText.Simple(text))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        // Runs on main. Only the archived-chat error changes chatStatus, and every error is
        // logged.
        val observer = CallbackCompletableObserver({ error: Throwable ->
            if (error is SendMessageToArchivedChatException) chatStatusSubject.onNext(ChatStatusModel.ARCHIVED)
            Timber.e(error, "Message sending error")
        }, DO_NOTHING)
        completable.subscribe(observer)
        untilCleared(observer)
    }

    companion object {
        @JvmStatic
        fun ChatConversationViewModel.updateMessages(messages: List<ChatMessage>) {
            synchronized(chatItemsBuilder) {
                // The old list is kept so that MessagesDiffer can compare it with the new one.
                val oldMessages = chatItemsBuilder.messages
                chatItemsBuilder.messages = ListHolder(messages)
                // messages must not be empty, because last() throws on an empty list. A last
                // message marked isLast switches the builder to Idle, after which
                // updateHistoryState ignores every state change.
                if ((chatItemsBuilder.messages as ListHolder<ChatMessage>).value.last().isLast)
                    chatItemsBuilder.state = LoadState2.Idle
                // Unlike updateHistoryState, this sends the computed old-to-new changes together
                // with the rebuilt items.
                val item = ChatHistoryState.HistoryLoaded(
                    chatItemsBuilder.buildItems(),
                    chatItemsBuilder.state as LoadState2,
                    MessagesDiffer.calculateChanges(
                        oldMessages,
                        chatItemsBuilder.messages
                    )
                )
                historyStateSubject.post(item)
            }
        }
    }
}
