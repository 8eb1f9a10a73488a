/*
 * OkHttp interceptor that rebuilds each outgoing request with one fixed header added, then sends
 * it on down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(
    val headerProvider: Placeholder15,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // addHeader appends, so a header of the same name already on the request stays alongside
        // it.
        requestBuilder.addHeader("SevermedMobileApp-Android", "YOUR_APP_KEY")
        return chain.proceed(requestBuilder.build())
    }
}
