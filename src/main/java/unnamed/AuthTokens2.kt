package unnamed

class AuthTokens2(
    val accessToken: String,
    val refreshToken: String
) {
    /**
     * Not set by the constructor. It starts at 0 until assigned.
     */
    var expiresIn = 0

    companion object {
        /**
         * A single shared instance. Because expiresIn is mutable, a change made through EMPTY is
         * seen by every holder of it.
         */
        val EMPTY = AuthTokens2(
            "",
            ""
        )
    }
}
