package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatHistory : ApiResponse2() {

    /**
     * Both fields stay null when the response omits their keys.
     */
    @SerializedName("data")
    val data: List<ChatMessageDto>? = null
    @SerializedName("pagination")
    val pagination: Pagination? = null

    /**
     * The setters are private, so code outside this class cannot change a message after it is
     * read.
     */
    class ChatMessageDto {
        @SerializedName("status")
        var status: String? = null
            private set
        @SerializedName("name")
        var name: String? = null
            private set
        @SerializedName("dateTest")
        var dateTest: Date? = null
            private set
        @SerializedName("oid")
        var oid: String? = null
            private set
        @SerializedName("confidential")
        var confidential: Boolean? = null
            private set
        @SerializedName("isNew")
        var isNew: Boolean? = null
            private set
    }
}
