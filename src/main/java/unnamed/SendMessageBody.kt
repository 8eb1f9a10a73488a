/*
 * JSON body for sending a message, serialized by Gson under keys text and messageUuid.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SendMessageBody(
    @SerializedName("text")
    private val text: String,
    @SerializedName("messageUuid")
    private val messageUuid: String?
)
