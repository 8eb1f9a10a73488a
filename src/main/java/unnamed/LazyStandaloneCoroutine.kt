/*
 * A coroutine whose block does not run when it is created, only when onStart is called.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class LazyStandaloneCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) : StandaloneCoroutine(parentContext, false) {
    /**
     * The block is wrapped once, with this coroutine as both receiver and completion, so onStart
     * can resume it later.
     */
    val continuation: Continuation<Unit> = CoroutineIntrinsics.createUnintercepted(this, this, block)

    override fun onStart() {
        try {
            DispatchedContinuations.resumeCancellableWith(
                CoroutineIntrinsics.intercepted(continuation),
                Result.success(Unit),
                null
            )
        } catch (e: Throwable) {
            resumeWith(Result.failure(e))
            // The failure is first reported into this coroutine, then rethrown to whoever called
            // onStart.
            throw e
        }
    }
}
