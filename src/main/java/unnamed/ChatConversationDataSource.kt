/*
 * Fetches chat details by id from the API service, maps the response with the given mapper, and
 * flattens the result into a Single.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.chat.conversation.api.service.ChatConversationApiService

internal class ChatConversationDataSource(
    private val chatApi: ChatConversationApiService,
    private val mapper: DashboardMapper
) : ChatDetailsRepository {
    /**
     * The toSingle of each mapped result is the Single that the flat map subscribes to next.
     */
    override fun getChatDetails(chatId: Long): SingleFlatMap<*, *> =
        SingleFlatMap(chatApi.getChatDetails(chatId).map(mapper)) { it.toSingle() }
}
