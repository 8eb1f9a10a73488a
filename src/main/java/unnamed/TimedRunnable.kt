/*
 * Runnable base holding a mutable time and worker; the no-argument form uses 0 and
 * TaskDefaults.DEFAULT_WORKER.
 */
package unnamed

abstract class TimedRunnable(
    var time: Long,
    var worker: ViewTypedItem
) : Runnable {

    constructor() : this(0L, TaskDefaults.DEFAULT_WORKER)
}
