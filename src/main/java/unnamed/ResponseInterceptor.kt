/*
 * Response interceptor that ignores the chain and response and always returns null.
 */
package unnamed

class ResponseInterceptor : RequestInterceptor {

    override fun intercept(chain: InterceptorChain?, response: HttpResponse2): HttpRequest? {
        return null
    }
}
