/*
 * Turns connectivity and server failures around each OkHttp call into specific exceptions. It
 * fails before sending when networkChecker.isVisible is false, maps 500 and 503, passes timeouts
 * through and wraps every other failure.
 */
package unnamed

import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.exceptions.ServiceUnavailableException
import renrerel.kotlin.exceptions.UnspecifiedException

import timber.log.Timber

class NetworkErrorInterceptor(
    val networkChecker: ToggleState
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkChecker.isVisible) throw NoConnectionException()
        try {
            val response = chain.proceed(chain.request())
            // Only 500 and 503 are mapped, so 502 or 404 come back as normal responses. The body
            // is closed first because no caller receives it.
            if (response.code == 503 || response.code == 500) {
                response.close()
                throw ServiceUnavailableException()
            }
            return response
        } catch (err: Throwable) {
            // Rethrown as it is, because the catch-all below would otherwise wrap it.
            if (err is ServiceUnavailableException) throw err

            // Timeouts are logged and passed on unwrapped
            if (err is SocketTimeoutException) {
                Timber.e(err)
                throw err
            }

            Timber.e(err)
            if (Timber.treeCount() > 0) {
                Timber.w(null as Throwable?, "Exception was wrapped into NoConnectionException")
            }
            throw UnspecifiedException(err)
        }
    }
}
