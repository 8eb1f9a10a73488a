package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * As an object, one dispatcher instance is shared, and it runs work on DispatcherHolder's
 * scheduler.
 */
object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Hands the block to the shared scheduler as blocking work, without tail dispatch
        DispatcherHolder.dispatcher.scheduler.scheduleDirect(block, TaskContexts.blocking, false)
    }

}
