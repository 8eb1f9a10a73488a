/*
 * Wraps a plain Executor as a coroutine dispatcher: dispatch hands each block to the executor, and
 * on rejection cancels the job in the coroutine context before re-dispatching the block elsewhere.
 * Equality and hashing go by executor identity, so two wrappers around the same executor instance
 * are equal.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * The actual implementation of [ExecutorCoroutineDispatcher].
 *
 * Its [close] is a no-op unless the wrapped [executor] is an [ExecutorService].
 */
class ExecutorDispatcher(override val executor: Executor) : ExecutorCoroutineDispatcher(), DelaySupport {

    init {
        // Best-effort reflective call on scheduled executors; any failure is ignored
        try {
            // Other executor types skip the call, and a null removeOnCancelMethod skips it too.
            val scheduledExecutor = executor as? ScheduledThreadPoolExecutor
            if (scheduledExecutor != null) {
                removeOnCancelMethod?.invoke(scheduledExecutor, true)
            }
        } catch (e: Throwable) {
        }
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Reference equality keeps equals consistent with the identityHashCode used below.
     */
    override fun equals(other: Any?) = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode() = System.identityHashCode(executor)
    override fun toString() = executor.toString()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // The job is cancelled first, so when the block runs on the fallback dispatcher the
            // coroutine already sees its cancellation cause, with the rejection attached as the
            // cause's cause.
            val cause = CancellationException("The task was rejected")
            cause.initCause(e)
            context.cancelJobInContext(cause)
            // The rejected block is handed to KWCf8v9CAEThdLaL5c.X3Yl47W6qeLqh instead of being
            // dropped.
            KWCf8v9CAEThdLaL5c.X3Yl47W6qeLqh.dispatch(context, block)
        }
    }
}
