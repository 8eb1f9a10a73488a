/*
 * Takes a request chain and returns a response, possibly throwing IOException.
 */
package unnamed

import java.io.IOException

interface RequestInterceptor {

    @Throws(IOException::class)
    fun intercept(chain: RequestChain): HttpResponse2
}
