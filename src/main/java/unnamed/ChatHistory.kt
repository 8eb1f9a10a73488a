/*
 * Chat history response: optional message entries and pagination, each read from the JSON key in
 * its annotation.
 */
package unnamed

import java.util.Date

class ChatHistory : ApiResponse2() {

    @JsonKey("data")
    val data: List<ChatMessageDto>? = null
    @JsonKey("pagination")
    val pagination: Pagination? = null

    class ChatMessageDto {
        /**
         * Every field starts null and has a private setter, so outside code can only read it.
         */
        @JsonKey("status")
        var status: String? = null
            private set
        @JsonKey("name")
        var name: String? = null
            private set
        @JsonKey("dateTest")
        var dateTest: Date? = null
            private set
        @JsonKey("oid")
        var oid: String? = null
            private set
        @JsonKey("confidential")
        var confidential: Boolean? = null
            private set
        @JsonKey("isNew")
        var isNew: Boolean? = null
            private set
    }
}
