/*
 * Holds an access and refresh token pair. hasTokens is true only when neither token is blank, so
 * EMPTY never counts.
 */
package unnamed

class AuthTokens(
    val accessToken: String,
    val refreshToken: String
) {

    fun hasTokens(): Boolean =
        !accessToken.isBlank() && !refreshToken.isBlank()

    companion object {
        val EMPTY = AuthTokens("", "")
    }
}
