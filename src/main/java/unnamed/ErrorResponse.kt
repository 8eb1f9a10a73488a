/*
 * Gson model of an error reply whose data object holds a message, an enabled flag, link text, a
 * link URL and a show-link flag. Every field is nullable and stays null when its key is absent.
 * The setters are private, so the values are only read after parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ErrorResponse : ApiResponse2() {

    @SerializedName("data")
    val data: ErrorInfo? = null

    class ErrorInfo {

        @SerializedName("message")
        var message: String? = null
            private set

        @SerializedName("isEnabled")
        var enabled: Boolean? = null
            private set

        @SerializedName("linkText")
        var linkText: String? = null
            private set

        @SerializedName("linkUrl")
        var linkUrl: String? = null
            private set

        @SerializedName("isShowLink")
        var showLink: Boolean? = null
            private set
    }
}
