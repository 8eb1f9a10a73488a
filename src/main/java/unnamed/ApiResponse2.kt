package unnamed

import com.google.gson.annotations.SerializedName

open class ApiResponse2 {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("apiVersion")
    var apiVersion: String? = null

    /**
     * Defaults to false when absent, while the other fields default to null.
     */
    @SerializedName("error")
    val error: Boolean? = false
}
