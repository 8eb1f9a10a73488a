/*
 * Coroutine dispatcher that hands each block to its own CoroutineScheduler, built from the
 * constructor's idle timeout and pool sizes, and tags every task as non-blocking.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.scheduling.CoroutineScheduler

open class SchedulerDispatcher(idleTimeout: Long, corePoolSize: Int, maxPoolSize: Int) : kotlinx.coroutines.z2gSWZ38kbD2Y() {

    val scheduler: CoroutineScheduler = CoroutineScheduler(idleTimeout, corePoolSize, "DefaultDispatcher", maxPoolSize)

    final override fun dispatch(context: CoroutineContext, block: Runnable): kotlin.Unit {
        scheduler.dispatch(block, TaskContexts.nonBlocking, false)
    }
}
