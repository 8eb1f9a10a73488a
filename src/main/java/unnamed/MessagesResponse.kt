/*
 * Gson-mapped response whose data holds a message list and a next-page flag, each null when absent
 * from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class MessagesResponse : ApiResponse2() {

    @SerializedName(value = "data")
    var data: MessagesData? = null

    class MessagesData {
        @SerializedName(value = "messages")
        var messages: List<MessageData>? = null

        @SerializedName(value = "hasNextMessage")
        var hasNextMessage: Boolean? = null
    }

}
