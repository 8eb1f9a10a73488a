package unnamed

import java.io.IOException

interface ResponseCallback {
    fun onFailure(call: Call3, e: IOException)

    /**
     * onResponse may throw IOException, and onFailure receives an IOException.
     */
    @Throws(IOException::class)
    fun onResponse(call: Call3, response: HttpResponse2)
}
