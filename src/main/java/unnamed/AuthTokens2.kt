package unnamed

class AuthTokens2(
    val accessToken: String,
    val refreshToken: String
) {
    /**
     * The row key of the stored tokens. Not set by the constructor. It starts at 0 until assigned.
     */
    @JvmField
    var primaryKey = 0

    companion object {
        /**
         * A single shared instance. Because primaryKey is mutable, a change made through EMPTY is
         * seen by every holder of it.
         */
        val EMPTY = AuthTokens2(
            "",
            ""
        )
    }
}
