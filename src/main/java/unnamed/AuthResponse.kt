/*
 * Maps an authentication response, exposing the access and refresh tokens nested under data.jwt as
 * non-null strings.
 */
package unnamed


class AuthResponse : ApiResponse2() {
    class Tokens {
        @JsonName("refreshToken")
        var refreshToken: String? = null

        @JsonName("accessToken")
        var accessToken: String? = null
    }

    class AuthData {
        @JsonName("jwt")
        var jwt: Tokens? = null
    }

    @JsonName("data")
    private var authData: AuthData? = null

    /**
     * A missing level in the chain yields an empty string.
     */
    val accessToken: String
        get() = authData?.jwt?.accessToken ?: ""

    val refreshToken: String
        get() = authData?.jwt?.refreshToken ?: ""
}
