package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The error body of an API response (or the fields of a success body that set the error flag).
 */
class ErrorBody(
    @SerializedName("apiVersion")
    val apiVersion: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
