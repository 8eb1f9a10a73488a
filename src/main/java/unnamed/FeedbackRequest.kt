/*
 * Gson request body for feedback: optional email, required message, and necessaryToAnswer always
 * sent as true.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FeedbackRequest(
    @field:SerializedName("email") private val email: String?,
    @field:SerializedName("message") private val message: String
) {
    @SerializedName("necessaryToAnswer")
    private val necessaryToAnswer = true
}
