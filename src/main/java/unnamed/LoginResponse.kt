/*
 * Holds a login response read from JSON, with a nested data object carrying ehr ids, a
 * temporary-password flag, a message and a token pair. Setters are private, so outside code only
 * reads.
 */
package unnamed


class LoginResponse : ApiResponse2() {

    @JsonName("data")
    var data: LoginData? = null
        private set

    /**
     * Each getter falls back to a default, so a missing data or jwt gives an empty list, empty
     * string or false.
     */
    val esbEhrIds: List<Long>
        get() = data?.esbEhrIds ?: emptyList()

    val refreshToken: String
        get() = data?.jwt?.refreshToken ?: ""

    val isTempPassword: Boolean
        get() = data?.tempPassword ?: false

    val accessToken: String
        get() = data?.jwt?.accessToken ?: ""

    class LoginData {

        @JsonName("esbEhrIds")
        var esbEhrIds: List<Long>? = null
            private set

        @JsonName("tempPassword")
        var tempPassword: Boolean? = null
            private set

        @JsonName("message")
        var message: String? = null
            private set

        @JsonName("jwt")
        var jwt: Tokens? = null
            private set
    }

    class Tokens {

        @JsonName("refreshToken")
        var refreshToken: String? = null
            private set

        @JsonName("accessToken")
        var accessToken: String? = null
            private set
    }

}
