package unnamed

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * Answers a 401 of an authorized request: refreshes the tokens through the login gateway and
 * repeats the request with the new access token. When the refresh fails or leaves no tokens,
 * onRefreshFailed runs (the app logs out) and the 401 is returned to the caller. With no stored tokens the 401 goes
 * to the caller at once.
 */
class TokenAuthenticator(
    private val loginGateway: DoctorsRepository,
    private val onRefreshFailed: () -> Unit
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        val usedHeader = request.header("Authorization") ?: return null
        // A 401 of the refresh call itself is the refresh failing; it reaches the caller below.
        if (request.url.encodedPath.endsWith("auth/refresh")) return null
        synchronized(this) {
            var tokens = storedTokens()
            // Nobody is signed in (a guest's or a temporary sign-in's own token was refused, or a refused refresh has
            // logged out already): there is no refresh token to refresh with and no session to end.
            if (!tokens.hasTokens()) return null
            // Another request may have refreshed the tokens while this one was on its way.
            if (usedHeader == "Bearer " + tokens.accessToken) {
                tokens = try {
                    loginGateway.getSettings().blockingGet()
                    storedTokens()
                } catch (e: Exception) {
                    Timber.e(e)
                    AuthTokens.EMPTY
                }
            }
            if (!tokens.hasTokens()) {
                onRefreshFailed()
                return null
            }
            return request.newBuilder()
                .header("Authorization", "Bearer " + tokens.accessToken)
                .build()
        }
    }

    private fun storedTokens(): AuthTokens = try {
        loginGateway.fetchSpecialities().blockingGet()
    } catch (e: Exception) {
        AuthTokens.EMPTY
    }
}
