package unnamed

import com.google.gson.annotations.SerializedName

class AuthResponse : ApiResponse2() {
    class Tokens {
        @SerializedName("refreshToken")
        var refreshToken: String? = null

        @SerializedName("accessToken")
        var accessToken: String? = null
    }

    class AuthData {
        @SerializedName("jwt")
        var jwt: Tokens? = null
    }

    @SerializedName("data")
    private var authData: AuthData? = null

    /**
     * Empty string, never null, when data or jwt is absent; refreshToken behaves the same.
     */
    val accessToken: String
        get() = authData?.jwt?.accessToken ?: ""

    val refreshToken: String
        get() = authData?.jwt?.refreshToken ?: ""
}
