/*
 * Gson request body holding a single boolean under the JSON key status.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class StatusRequest(
    @SerializedName("status")
    private val status: Boolean
)
