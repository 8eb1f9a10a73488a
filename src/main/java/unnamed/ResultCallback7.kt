/*
 * Bridges a callback-style call into a suspended coroutine by resuming the continuation with
 * either the response or the failure.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ResultCallback7(private val continuation: CancellableContinuation<ApiResponse<Any>>) : ResponseCallback<Any> {
    override fun onResponse(call: Call2<Any>, response: ApiResponse<Any>) {
        // The response is passed on unchecked, so only onFailure throws into the coroutine.
        continuation.resume(response)
    }

    override fun onFailure(call: Call2<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
