/*
 * Gson response body whose "data" array becomes a MessageData list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DataListResponse : ApiResponse2() {
    @SerializedName("data")
    val data: List<@JvmSuppressWildcards MessageData>? = null
}
