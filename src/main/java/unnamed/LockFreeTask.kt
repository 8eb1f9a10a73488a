package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Represents a lock-free task.
 */
internal abstract class LockFreeTask : LockFreeLinkedListNode() {

    /**
     * Executes the task.
     */
    abstract fun execute()

    /**
     * Returns the resulting value to the caller.
     */
    abstract fun getResult(): Any?

    /**
     * Cancels the task.
     */
    abstract fun cancel()
}
