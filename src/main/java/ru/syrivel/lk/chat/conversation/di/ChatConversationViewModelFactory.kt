package ru.syrivel.lk.chat.conversation.di

import android.os.Parcelable
import ru.syrivel.lk.chat.conversation.arguments.ChatConversationArguments
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import unnamed.AppointmentSourceProvider
import unnamed.ArgumentsReader
import unnamed.ChatEventBusConsumer
import unnamed.NotificationsApi
import unnamed.OnActionListener
import unnamed.PagedInfectionsProvider
import unnamed.PatientLoader
import unnamed.PayloadHolder3
import unnamed.RepositoryHolder3
import unnamed.ResultListener2
import unnamed.SessionService
import unnamed.StateHolder14
import unnamed.TokenRetriever
import unnamed.ValueFunction
import unnamed.ValueHolder5

internal class ChatConversationViewModelFactory(
    private val fragment: ChatConversationFragment,
    private val chatRepository: PayloadHolder3,
    private val messageStore: NotificationsApi,
    private val scheduler: AppointmentSourceProvider,
    private val socketClient: StateHolder14,
    private val userSession: PagedInfectionsProvider,
    private val networkState: ValueHolder5,
    private val fileUploader: PatientLoader,
    private val draftStorage: RepositoryHolder3,
    private val messageMapper: ChatEventBusConsumer,
    private val analytics: ResultListener2,
    private val onActionListener: OnActionListener,
    private val clock: SessionService
) : ValueFunction {

    /**
     * p1 is not read, and each call builds a new view model. The lazy uses no locking because it
     * is created and read within this one call.
     */
    override fun invoke(p1: Any?): ChatConversationViewModel {
        // Reads the screen arguments stored in the fragment's bundle under "_ARG_KEY"
        val arguments by lazy(LazyThreadSafetyMode.NONE) {
            val bundle = fragment.arguments
            // A fragment with no bundle is handled like a bundle without the key. Both cases end
            // in the IllegalArgumentException below.
            val parcelable: Parcelable? = if (bundle != null) {
                ArgumentsReader.readParcelable(fragment, "_ARG_KEY", bundle)
            } else {
                null
            }
            (parcelable ?: throw IllegalArgumentException(
                ChatConversationArguments::class.java.name + " not found in bundle"
            )) as ChatConversationArguments
        }
        // Reading conversationId runs the lazy block here, so a bad argument fails before
        // construction. A stored value of another type throws ClassCastException instead.
        return ChatConversationViewModel(
            conversationId = arguments.conversationId,
            chatRepository = chatRepository,
            messageStore = messageStore,
            scheduler = scheduler,
            socketClient = socketClient,
            userSession = userSession,
            networkState = networkState,
            fileUploader = fileUploader,
            draftStorage = draftStorage,
            messageMapper = messageMapper,
            analytics = analytics,
            onActionListener = onActionListener,
            clock = clock
        )
    }
}
