/*
 * Drives a chat screen on top of the file-attachment presenter. It builds a two-stage stream that
 * turns the repository's messages into a list of cells, and it replaces an empty chat with
 * zero-data cells. It also overrides the upload lifecycle handlers: a started upload adds a
 * LOADING message, an error swaps it for an ERROR message and publishes the error text, and a
 * success sends the file as a patient message. Sent files and text messages are reported to the
 * event tracker along with a counter value.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.telemed.chat.model.ChatRole
import ru.syrivel.lk.telemed.chat.model.MessageState
import unnamed.ViewHelpers2.applyToList

class TelemedChatPresenter(
    schedulers: AppointmentSourceProvider,
    val eventTracker: SessionService,
    resourcesManager: ResourceProvider,
    uriFileConverter: MediaStoreSaver,
    voxUploadFileUseCase: TelemedController,
    telemedLink: String,
    val chatRepository: AttachmentHolder,
    private val zeroDataFactory: TelemedChatZeroDataState,
    private val getAndIncrementTelemedMessagesSentUseCase: MessagesSentUseCase,
    private val getAndIncrementTelemedFilesSentUseCase: ScheduleHolder
) : TelemedFileAttachmentPresenter(
    telemedLink, schedulers, voxUploadFileUseCase,
    uriFileConverter, resourcesManager
) {

    /**
     * Holds the latest upload error text. It starts as null and is set only by
     * handleUploadingError, and latestUploadState exposes it as an observable.
     */
    private val uploadResultSubject = ValueWrapper2<String?>(null)
    val latestUploadState = uploadResultSubject.observable

    // Chat messages are mapped into the screen state in two steps
    val messagesPipeline = run {
        val messages = chatRepository.messagesState
        val chatEventsMapper = ChatEventsMapper()
        val chatEvents = MergedDataStream<ChatStateContainer>()
        chatEvents.addSource(messages, MappingObserver(chatEvents, chatEventsMapper))
        val chatStateMapper = object : SupportMapper<ChatStateContainer, ChatStateContainer>() {
            override fun apply(
                    loaded: List<Countable>, canLoadMore: Boolean,
                    state: ChatStateContainer
                ): List<Countable> {
                    // The zero-data list is used only when both the loaded cells and the state's
                    // floating messages are empty; otherwise loaded passes through unchanged.
                    return if (loaded.isEmpty() && state.floatingMessages.isEmpty()) {
                        zeroDataFactory.provideAppointmentsInitialState(state)
                    } else {
                        loaded
                    }
                }
            }
        val chatState = MergedDataStream<List<Countable>>()
        chatState.addSource(chatEvents, MappingObserver(chatState, chatStateMapper))
        chatState
    }

    override fun handleUploadingResult(result: AppointmentTypesState.Loaded, sizeBytes: Long) {
        // Only the first uploaded item is used, and first() throws if the result's items are
        // empty.
        val uploadedFile = result.items.first()
        // The message id is the hash of the file name, derived the same way as in
        // handleStartSending and handleUploadingError.
        val id = uploadedFile.name.hashCode().toLong()
        val url = uploadedFile.url
        chatRepository.sendPatientMessage(id, uploadedFile.name, url)
        // The file extension reported is the text after the URL's last dot; a URL with no dot
        // yields the whole URL.
        eventTracker.setListener(AnalyticsEventsFactory.telemedFileUpload(sizeBytes, url.split(".").last()))
        val currentCounterValue = getAndIncrementTelemedFilesSentUseCase.schedule.getAndIncrementFilesSent()
        eventTracker.subscribe(IdentityAttribute.NumberAttribute(currentCounterValue, "telemed_files_sent"))
    }

    override fun handleStartSending(path: String) {
        val name = getNameFromPath(path)
        // The file shows up in the chat as a loading message until the upload ends
        chatRepository.messagesState.applyToList(
            ChatMessageData(ChatRole.PATIENT, name.hashCode().toLong(), name, "", MessageState.LOADING)
        )
    }

    override fun handleUploadingError(path: String?, result: String?) {
        uploadResultSubject.value = result
        // A null path becomes an empty string before the name is taken.
        val name = getNameFromPath(path.orEmpty())
        chatRepository.replaceLoadingMessage(
            ChatMessageData(ChatRole.PATIENT, name.hashCode().toLong(), name, "", MessageState.ERROR)
        )
    }

    fun sendMessage(id: Long?, text: String, url: String?) {
        chatRepository.sendPatientMessage(id, text, url)
        // Only text messages, which have no url, are reported as a chat select and counted; file
        // sends are tracked in handleUploadingResult.
        if (url == null) {
            val callSession = chatRepository.conversationState.delegate
            // Without a conversation the message is attributed to the waiting room.
            val source = if (callSession == null) {
                AnalyticsEventsFactory.TelemedSelectSource.WAITING_ROOM
            } else {
                AnalyticsEventsFactory.TelemedSelectSource.CALL
            }
            eventTracker.setListener(
                AnalyticsEvent(
                    "telemed_chat_select",
                    AnalyticsParams.of("From", source.paramValue)
                )
            )
            val currentCounterValue = getAndIncrementTelemedMessagesSentUseCase.schedule.getAndIncrementMessagesSent()
            eventTracker.subscribe(IdentityAttribute.NumberAttribute(currentCounterValue, "telemed_messages_sent"))
        }

    }
}
