/*
 * Contract for building an HttpRequest from the original chain and a response, where intercept may
 * throw IOException. DEFAULT is a shared ResponseInterceptor.
 */
package unnamed

import java.io.IOException

interface RequestInterceptor {
    
    @Throws(IOException::class)
    fun intercept(original: Chain, httpResponse: HttpResponse2): HttpRequest

    companion object {
        /** Default request interceptor. */
        @JvmField
        val DEFAULT: RequestInterceptor = ResponseInterceptor()
    }
}
