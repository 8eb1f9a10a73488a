package unnamed

import okhttp3.Interceptor
import java.io.IOException

class ApiUrlInterceptor(
    private val config: SettingsHolder
) : Interceptor {

    // Moves requests onto the configured API endpoint unless they target an excluded service or already use it
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()
        val url = request.url
        val newUrl = config.settings.url
        val urlString = url.toString()
        // Exclusion is a substring match on the whole URL, so a listed word anywhere, even in the
        // query, skips rewriting.
        if (listOf("samplehealth", "melbevex", "tm-vi-be", "appspot", "development", "https://api2.amplitude.com/2/httpapi").none { urlString.contains(it) } &&
            (url.host != newUrl.host ||
                    !url.encodedPath.contains(newUrl.path))
        ) {
            val newPath = newUrl.path
            var newEncodedPath = newPath.removePrefix(url.encodedPath)
            // substring(8) drops exactly the eight characters of "/mobile/".
            if (newEncodedPath.startsWith("/mobile/")) newEncodedPath = newEncodedPath .substring(8)
            request=request.newBuilder()
                .url(url.newBuilder().host(newUrl.host).encodedPath(newPath).scheme(newUrl.protocol).addPathSegments(newEncodedPath).build())
                .build()
        }
        // Excluded requests, and requests already on the endpoint, proceed unchanged.
        return chain.proceed(request)
    }

}
