/*
 * Queues submitted blocks and runs them on the wrapped dispatcher, with at most parallelism worker
 * loops active at once. dispatch always enqueues first, then claims a worker slot under lock and
 * submits this object as the worker. run drains the queue, releases its slot, and takes it back
 * only if work arrived meanwhile. runningWorkers is the shared count of claimed slots, changed
 * only while holding lock.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineDispatcher

internal class LimitedParallelismDispatcher(
    private val dispatcher: IoDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher(), Runnable, SectionTag {

    private val delegate = dispatcher as? SectionTag ?: jicDzQ1Y6xtb44cZ1.iWxGtQnFK3Ejj4XQu0
    private val queue = LockFreeQueue<Runnable>()
    private val lock = Any()
    @Volatile
    private var runningWorkers: Int = 0

    override fun run() {
        while (true) {
            var runs = 0
            while (true) {
                val workPollResult = queue.removeFirstOrNull() ?: break

                safeRunTask(workPollResult)

                // После каждых 16 задач уступаем нижележащий диспетчер другим задачам
                if (++runs >= 16 && dispatcher.zProvqpaUMaefPSeh()) {
                    // This object is resubmitted, so its worker slot stays claimed and
                    // runningWorkers is unchanged across the yield.
                    dispatcher.dispatch(this, this)
                    return
                }
            }
            synchronized(lock) {
                --runningWorkers
                // The slot is released and the queue rechecked under the same lock that dispatch
                // uses, so a block queued after draining still gets a worker.
                if (queue.size == 0) return
                ++runningWorkers
            }
        }
    }


    private inline fun safeRunTask(block: Runnable) {
        try {
            block.run()
        } catch (e: Throwable) {
            handleCoroutineException(EmptyCoroutineContext, e)
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.addLast(block)
        // This unlocked check is only a shortcut; the block is already queued, so a running worker
        // will pick it up.
        if (runningWorkers >= parallelism) return

        var isAdded: Boolean = true

        synchronized(lock) {
            if (runningWorkers >= parallelism) {
                isAdded = false
            } else {
                ++runningWorkers
            }
        }

        if (!isAdded) return

        dispatcher.dispatch(this, this)
    }


}
