package unnamed

import java.io.IOException
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse2

/**
 * A request that has been prepared for execution.
 */
interface Call3 : Cloneable {
    /** Returns the original request that initiated this call. */
    fun request(): HttpRequest

    /**
     * Invokes the request immediately and returns its response.
     */
    @Throws(IOException::class)
    fun execute(): HttpResponse2

    /**
     * Schedules the request to be executed, reporting the outcome to [callback].
     */
    fun enqueue(callback: ResponseCallback)

    /** Cancels the request, if possible. */
    fun cancel()

    fun isCanceled(): Boolean

    /**
     * Builds a new Call3 for each HttpRequest passed in.
     */
    interface Factory {
        fun newCall(request: HttpRequest): Call3
    }
}
