package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends every API request with the app's own User-Agent (see UserAgentBuilder) in place of OkHttp's.
 */
class UserAgentSetInterceptor(
    private val userAgentBuilder: UserAgentBuilder
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", userAgentBuilder.buildUserAgent())
            .build()
    )
}
