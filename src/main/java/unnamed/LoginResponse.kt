package unnamed

import com.google.gson.annotations.SerializedName

class LoginResponse : ApiResponse2() {

    @SerializedName("data")
    var data: LoginData? = null
        private set

    /**
     * Missing data yields an empty list, never null.
     */
    val esbEhrIds: List<Long>
        get() = data?.esbEhrIds ?: emptyList()

    /**
     * Tokens fall back to an empty string when data or jwt is absent, so callers should check for
     * emptiness rather than null.
     */
    val refreshToken: String
        get() = data?.jwt?.refreshToken ?: ""

    val isTempPassword: Boolean
        get() = data?.tempPassword ?: false

    val accessToken: String
        get() = data?.jwt?.accessToken ?: ""

    class LoginData {

        @SerializedName("esbEhrIds")
        var esbEhrIds: List<Long>? = null
            private set

        @SerializedName("tempPassword")
        var tempPassword: Boolean? = null
            private set

        @SerializedName("message")
        var message: String? = null
            private set

        @SerializedName("jwt")
        var jwt: Tokens? = null
            private set
    }

    class Tokens {

        @SerializedName("refreshToken")
        var refreshToken: String? = null
            private set

        @SerializedName("accessToken")
        var accessToken: String? = null
            private set
    }

}
