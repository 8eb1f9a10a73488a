/*
 * Error body carrying an email and a message, read from JSON keys.
 */
package unnamed


class ErrorDetails(
    @field:JsonKey("email")
    private val email: String,
    @field:JsonKey("message")
    private val message: String
)
