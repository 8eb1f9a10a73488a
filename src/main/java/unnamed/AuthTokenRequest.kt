package unnamed

import com.google.gson.annotations.SerializedName

class AuthTokenRequest(
    @SerializedName("accessToken") private val accessToken: String,
    @SerializedName("refreshToken") private val refreshToken: String
) {
    /**
     * The audience is fixed and serialized with every token request.
     */
    @SerializedName("audience")
    private val audience = "MOBILE_LK"
}
