/*
 * Handles a send-message call's results. An error body with code SEND_MESSAGE_TO_ARCHIVED_CHAT
 * throws SendMessageToArchivedChatException carrying the body's message, and other errors go to
 * the base handling. A success is turned into a message model by the chat mapper.
 */
package unnamed

import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException

class SendMessageToArchivedChatCall(
    proxyFactory: ServiceProxyFactory,
    val chat: ChatMessageMapper
) :
    PairedListBase<SendMessageResponse, Any, Any>(proxyFactory) {

    val errorCode = "SEND_MESSAGE_TO_ARCHIVED_CHAT"

    override fun handleErrorBody(errorBody: ErrorBody): Any = with(errorBody) {
        // The code must match the exact string; any other code, null included, falls through to
        // the base handler.
        when (code) {
            errorCode -> throw SendMessageToArchivedChatException(errorBody.message)
            else -> super.handleErrorBody(this)
        }
    }

    /**
     * A response that is not a MessageDataResponse, or a value that is not a Number, fails with
     * ClassCastException.
     */
    override fun mapSuccess(response: SendMessageResponse, value: Any): Any =
        (response as MessageDataResponse).let { dataResponse ->
            chat.toMessageModel(
                (value as Number).toLong(),
                dataResponse.data,
                false
            )
        }

}
