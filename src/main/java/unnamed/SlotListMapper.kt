/*
 * Turns a successful MessagesResponse into chat message models for the person whose id arrives as
 * patientId.
 */
package unnamed

class SlotListMapper(errorConverter: ErrorBodyConverter, private val messageMapper: ChatMessageMapper) : PairedListBase<MessagesResponse, List<Any>, Any>(errorConverter) {

    override fun mapSuccess(response: MessagesResponse, patientId: Any?): List<Any> {
        val messagesResponse = response as MessagesResponse
        // patientId must be a non-null Number; anything else makes the cast throw.
        val personId = (patientId as Number).toLong()
        val data = messagesResponse.data ?: throw IllegalStateException("Server returned invalid data")
        return data.messages!!.map {
            // The third argument is true only when hasNextMessage is exactly false; null gives
            // false.
            messageMapper.toMessageModel(personId, it, data.hasNextMessage == false)
        }
    }
}
