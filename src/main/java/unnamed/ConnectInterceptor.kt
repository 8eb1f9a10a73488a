/*
 * Performs the connect step of an HTTP interceptor chain. It checks that the call can take a new
 * exchange, asks the call's exchange finder for a codec, and wraps that codec in a CallExchange
 * stored on the call. It then hands the request to the rest of the chain with that exchange
 * attached. Connect failures are recorded on the finder before they are rethrown.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.connection.RouteException

object ConnectInterceptor : ChainInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: InterceptorChain): ChainitemIndexSpec {
        val realCall = chain.requestItem
        // Under the call's monitor, this rejects a released call or one that already has an
        // exchange. A failing check throws IllegalStateException.
        synchronized(realCall) {
            check(realCall.expectMoreExchanges) { "released" }
            check(!realCall.exchangeInProgress)
            check(!realCall.hasExchange)
        }
        val exchangeFinder = realCall.exchangeFinder!!
        val okHttpClient = realCall.client
        // Any method other than GET asks the finder for extensive health checks.
        val codec = try {
            exchangeFinder.create(
                connectTimeoutMillis = chain.connectTimeoutMillis,
                readTimeoutMillis = chain.readTimeoutMillis,
                writeTimeoutMillis = chain.writeTimeoutMillis,
                pingIntervalMillis = okHttpClient.pingIntervalMillis,
                retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure,
                doExtensiveHealthChecks = chain.request.method != "GET"
            ).find(
                okHttpClient = okHttpClient,
                chain = chain
            )
        } catch (e: RouteException) {
            // The failure is already a RouteException, so its last connect exception is tracked
            // and the exception is rethrown unchanged.
            exchangeFinder.trackFailure(e.lastConnectException)
            throw e
        } catch (e: IOException) {
            // Plain I/O failures are tracked, then rethrown wrapped in RouteException, so callers
            // see one exception type.
            exchangeFinder.trackFailure(e)
            throw RouteException(e)
        }
        val exchange = CallExchange(realCall, realCall.eventListener, exchangeFinder, codec)
        realCall.scopedExchange = exchange
        realCall.exchange = exchange
        // The flags are set under the same monitor as the checks above, after the exchange is
        // stored on the call.
        synchronized(realCall) {
            realCall.hasExchange = true
            realCall.exchangeInProgress = true
        }
        // Cancellation is checked only after the exchange is attached, so a call canceled during
        // connect stops here with IOException("Canceled").
        if (realCall.canceled) {
            throw IOException("Canceled")
        }
        return chain.copy(exchange = exchange).proceed(chain.request)
    }
}
