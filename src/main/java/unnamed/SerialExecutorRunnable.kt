/*
 * Drains a TaskExecutor's queue on one thread, running tasks one after another until nextTask
 * returns null. Only the fetch of the next task is synchronized on the executor; the task itself
 * runs through TaskExecutor.runItem outside the lock. When FINE logging is enabled, it reads a
 * counter from the task's dispatcher before and after each run and logs start, finish or failure
 * with the formatted difference.
 */
package unnamed

import java.util.logging.Level

class SerialExecutorRunnable(val executor: TaskExecutor) : Runnable {
    override fun run() {
        while (true) {
            val task: Task?
            synchronized(executor) {
                // The monitor is released before the task runs, so it guards only the dequeue.
                task = executor.nextTask()
            }
            // An empty queue ends this runnable; it does not wait for more tasks.
            if (task == null) {
                return
            }

            // Throws NullPointerException if the task has no dispatcher.
            val delegate = task.dispatcher!!

            var loggable = false
            val method: Long

            // The counter is read only when FINE is loggable; otherwise method is -1 and is never
            // used, because loggable stays false.
            if (TaskExecutor.logger.isLoggable(Level.FINE)) {
                method = delegate.target.target.count()
                logFine(task, delegate, "starting")
                loggable = true
            } else {
                method = (-1).toLong()
            }

            try {
                TaskExecutor.runItem(executor, task)
            } catch (runFailure: Throwable) {
                // Hand this runnable back to the executor before propagating the failure
                var failure = runFailure
                try {
                   // Resubmitting this runnable lets the rest of the queue keep draining on a new
                   // run while this thread unwinds with the error.
                   executor.executor.execute(this)
                } catch (executeFailure: Throwable) {
                    // If resubmission also fails, that error is thrown in place of the task's own
                    // failure.
                    failure = executeFailure
                }
                if (loggable) {
                    logFine(
                        task,
                        delegate,
                        "failed a run in "
                                + formatDuration(delegate.target.target.count() - method)
                    )
                }

                throw failure
            }

            if (loggable) {
                logFine(
                    task,
                    delegate,
                    "finished run in " + formatDuration(delegate.target.target.count() - method)
                )
            }
        }
    }
}
