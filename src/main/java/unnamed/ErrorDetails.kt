package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both fields are required strings read from the "email" and "message" keys.
 */
class ErrorDetails(
    @field:SerializedName("email")
    private val email: String,
    @field:SerializedName("message")
    private val message: String
)
