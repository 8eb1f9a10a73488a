package unnamed

/**
 * The error body of an API response (or the fields of a success body that set the error flag).
 */
class ErrorBody(
    @JsonField("apiVersion")
    val apiVersion: String? = null,
    @JsonField("code")
    val code: String? = null,
    @JsonField("message")
    val message: String? = null
)
