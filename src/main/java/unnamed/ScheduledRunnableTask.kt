/*
 * Wraps a Runnable with a time and worker; run executes the action, then calls worker.afterTask in
 * a finally block, even when the action throws.
 */
package unnamed

class ScheduledRunnableTask(
        val action: Runnable,
        time: Long,
        worker: ViewTypedItem) : TimedRunnable(time, worker) {

    override fun run() {
        try {
            action.run()
        } finally {
            worker.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[${action.let { it.javaClass.simpleName + "@" + it.identityHashHex() }}, $time, $worker]"
    }
}
