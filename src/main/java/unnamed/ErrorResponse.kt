package unnamed

class ErrorResponse : ApiResponse2() {

    @SerializedField("data")
    val data: ErrorInfo? = null

    class ErrorInfo {

        @SerializedField("message")
        var message: String? = null
            /**
             * Setters are private, so only this class or reflection can set these fields.
             */
            private set

        /**
         * JSON key isEnabled maps to enabled, and isShowLink to showLink.
         */
        @SerializedField("isEnabled")
        var enabled: Boolean? = null
            private set

        @SerializedField("linkText")
        var linkText: String? = null
            private set

        @SerializedField("linkUrl")
        var linkUrl: String? = null
            private set

        @SerializedField("isShowLink")
        var showLink: Boolean? = null
            private set
    }
}
