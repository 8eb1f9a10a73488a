package unnamed

import java.io.IOException
import okhttp3.Interceptor.Chain as RequestChain
import okhttp3.Response as HttpResponse2

interface RequestInterceptor {

    /**
     * Declared so that Java callers see the IOException an implementation may throw.
     */
    @Throws(IOException::class)
    fun intercept(chain: RequestChain): HttpResponse2
}
