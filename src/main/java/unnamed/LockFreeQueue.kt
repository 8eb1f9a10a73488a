/*
 * Queue built from linked QueueSegments that uses no locks. _cur points at the current segment,
 * and each operation retries in a loop. Whenever the segment reports it is frozen, the operation
 * moves _cur to cur.next() with compare-and-set. A thread whose swap loses simply rereads _cur on
 * its next pass. addLast returns false once the queue is closed, and close repeats until a segment
 * accepts it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any> {
    @Volatile
    private var _cur: Any = QueueSegment<E>(8, false)

    @Suppress("UNCHECKED_CAST")
    fun close() { // makes queue closed for further adds
        while (true) {
            val cur = _cur as QueueSegment<E>
            if (cur.close()) return
            CUR_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    @Suppress("UNCHECKED_CAST")
    val size: Int get() = (_cur as QueueSegment<E>).size()

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = _cur as QueueSegment<E>
            val result = cur.removeFirstOrNull()
            when {
                result !== QueueSegment.REMOVE_FROM_HEAD -> return result as E?
                // the segment is frozen, move on to the next one
                else -> CUR_UPDATER.compareAndSet(this, cur, cur.next())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addLast(element: E): Boolean {
        while (true) {
            val cur = _cur as QueueSegment<E>
            // Result codes from the segment: 0 means added, 1 means frozen, 2 means closed. Any
            // other value matches no branch and the loop tries again.
            when (cur.addLast(element)) {
                0 -> return true // added
                1 -> CUR_UPDATER.compareAndSet(this, cur, cur.next()) // segment frozen
                2 -> return false // queue closed
            }
        }
    }

    companion object {
        @JvmField
        val CUR_UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
