/*
 * Callback for an HTTP call: onFailure gets an IOException, and onResponse gets an OkHttp response
 * and may throw IOException.
 */
package unnamed

import java.io.IOException
import okhttp3.Response as HttpResponse2

interface ResponseCallback {
    fun onFailure(call: Call3, e: IOException)

    @Throws(IOException::class)
    fun onResponse(call: Call3, response: HttpResponse2)
}
