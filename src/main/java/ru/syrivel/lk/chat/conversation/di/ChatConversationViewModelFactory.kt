/*
 * Builds the chat conversation screen's view model on demand. On each invoke it reads
 * ChatConversationArguments from the fragment's argument bundle. It then passes the conversation
 * id from those arguments, together with the injected collaborators, to the
 * ChatConversationViewModel constructor. The fragment's arguments must already be set when invoke
 * runs, or view model creation fails with an exception.
 */
package ru.syrivel.lk.chat.conversation.di

import android.os.Parcelable
import ru.syrivel.lk.chat.conversation.arguments.ChatConversationArguments
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import unnamed.ChatEventBus
import unnamed.ChatEventBusConsumer
import unnamed.EventTracker
import unnamed.GetArchivedChatMessageUseCase
import unnamed.GetChatDetailsUseCase
import unnamed.GetSelectedEhrUseCase
import unnamed.MakeSurveyHiddenUseCase
import unnamed.NotificationsApi
import unnamed.OnActionListener
import unnamed.PatientLoader
import unnamed.SchedulerProvider
import unnamed.StateHolder14
import unnamed.TokenRetriever
import unnamed.ValueFunction

internal class ChatConversationViewModelFactory(
    private val fragment: ChatConversationFragment,
    private val chatRepository: GetChatDetailsUseCase,
    private val messageStore: NotificationsApi,
    private val scheduler: SchedulerProvider,
    private val socketClient: StateHolder14,
    private val userSession: GetSelectedEhrUseCase,
    private val networkState: MakeSurveyHiddenUseCase,
    private val fileUploader: PatientLoader,
    private val draftStorage: GetArchivedChatMessageUseCase,
    private val messageMapper: ChatEventBusConsumer,
    private val analytics: ChatEventBus,
    private val onActionListener: OnActionListener,
    private val clock: EventTracker
) : ValueFunction<Any?, ChatConversationViewModel> {

    /**
     * The parameter p1 is ignored, so the result depends only on the fragment and the constructor
     * dependencies, and each call builds a new view model instance.
     */
    override fun invoke(p1: Any?): ChatConversationViewModel {
        // Reads the screen arguments stored in the fragment's bundle under "_ARG_KEY"
        val arguments by lazy(LazyThreadSafetyMode.NONE) {
            val bundle = fragment.arguments
            // A null bundle and a bundle without the key both lead to a null parcelable, and that
            // null then raises the IllegalArgumentException below.
            val parcelable: Parcelable? = if (bundle != null) {
                // If the stored object is a different Parcelable type, the cast below fails with a
                // ClassCastException instead of the IllegalArgumentException.
                TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
            } else {
                null
            }
            (parcelable ?: throw IllegalArgumentException(
                ChatConversationArguments::class.java.name + " not found in bundle"
            )) as ChatConversationArguments
        }
        // Only conversationId is used from the arguments; doctorName and scheduleId are not given
        // to the view model here.
        return ChatConversationViewModel(
            chatId = arguments.conversationId,
            getChatDetailsUseCase = chatRepository,
            chatMessagesRepository = messageStore,
            schedulers = scheduler,
            cellsBuilder = socketClient,
            getSelectedEhrUseCase = userSession,
            makeSurveyHiddenUseCase = networkState,
            commonHideSurveyUseCase = fileUploader,
            getArchivedChatMessageUseCase = draftStorage,
            chatEventBusConsumer = messageMapper,
            chatEventBusProducer = analytics,
            notificationsCountEventBusProducer = onActionListener,
            eventTracker = clock
        )
    }
}
