package unnamed

import com.google.gson.annotations.SerializedName

class PasswordChangeRequest(
        @SerializedName("newPassword") private val newPassword: String
) {

    /**
     * This is a constant sent with every request, so callers cannot set it.
     */
    @SerializedName(value = "audience")
    private val audience = "MOBILE_LK"
}
