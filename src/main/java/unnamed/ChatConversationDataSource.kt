package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.chat.conversation.api.service.ChatConversationApiService

internal class ChatConversationDataSource(
    private val chatApi: ChatConversationApiService,
    private val mapper: DashboardMapper
) : ChatDetailsRepository {
    /**
     * The mapped value is flattened with toSingle, so it decides success or error, not just the
     * call.
     */
    override fun getChatDetails(chatId: Long): Single<ChatDetailsDto> =
        chatApi.getChatDetails(chatId).map(mapper).flatMap { it.toSingle() }
}
