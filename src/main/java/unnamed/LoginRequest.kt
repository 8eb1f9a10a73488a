/*
 * Login request body; Gson serializes each private field under its shown name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("ehrId")
    private val ehrId: Long,
    @SerializedName("login")
    private val login: String?,
    @SerializedName("password")
    private val password: String?
)
