/*
 * Gson-mapped push payload holding a result id and push type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PushPayload(
    @SerializedName("resultId") private val resultId: Long,
    @SerializedName("pushType") private val pushType: String
)
