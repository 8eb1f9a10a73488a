package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * The shared pool of segments used for reducing garbage collector pressure. Each hash bucket holds a
 * singly-linked list of segments, and a thread uses the bucket picked by its id. The head segment's `limit`
 * holds the number of bytes pooled in its bucket.
 *
 * This class uses zero synchronization: updates are done with compare-and-swap. If two operations race,
 * the loser does not retry, so it allocates a new segment or drops the one it meant to recycle.
 */
object SegmentPool {

    /**
     * The highest power of two not above twice the processor count minus one. With 4 processors, 7
     * gives 4. Being a power of two lets a thread id be masked into a bucket.
     */
    val HASH_BUCKET_COUNT =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    /** A marker segment set in a bucket while a [take] holds it. */
    val EMPTY = BufferSegment(ByteArray(0), 0, 0, false, false)

    /** A thread-safe list of pooled segments, one linked list per hash bucket. */
    val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<BufferSegment?>() }

    /** Pop an unused segment off of the shared pool. */
    fun take(): BufferSegment {
        // Masks the thread id into range. With 4 buckets, id 13 and 3 gives bucket 1.
        val bucketIndex = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
        val hashBucket = hashBuckets[bucketIndex]

        // Swapping in EMPTY locks the bucket, so a concurrent take sees the marker and allocates
        // instead.
        val first = hashBucket.getAndSet(EMPTY)
        when {
            first === EMPTY -> {
                // Another take() holds this bucket.
                return BufferSegment()
            }
            first == null -> {
                // We observed an empty bucket.
                hashBucket.set(null)
                return BufferSegment()
            }
            else -> {
                // We acquired the exclusive right to modify this bucket.
                hashBucket.set(first.next)
                // Detached and emptied so the caller gets a fresh segment with no link into the
                // pool.
                first.next = null
                first.limit = 0
                return first
            }
        }
    }

    /** Recycle [segment] for reuse. */
    fun recycle(segment: BufferSegment) {
        // Only segments unlinked from any list may be pooled.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val bucketIndex = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
        val hashBucket = hashBuckets[bucketIndex]

        val first = hashBucket.get()
        when {
            first === EMPTY -> {
                // A take() is currently holding the bucket. Give up trying to modify it.
                return
            }
            (first?.limit ?: 0) >= 65536 -> {
                // Is the bucket full? Give up trying to modify it.
                return // The pool is full.
            }
            else -> {
                segment.next = first
                segment.pos = 0
                // Each segment adds 8192 to the head's running total. The 65536 check runs before
                // adding, so a bucket holds at most eight segments.
                segment.limit = (first?.limit ?: 0) + 8192

                // If we lost the race to change the bucket, release our segment.
                var releasedAll = true
                // Retries only while the head is unchanged. A different head means another thread
                // won, and this segment is dropped.
                while (!hashBucket.compareAndSet(first, segment)) {
                    // Another thread changed the bucket. Give up.
                    if (hashBucket.get() !== first) {
                        releasedAll = false
                        break
                    }
                }

                if (!releasedAll) {
                    // The dropped segment is unlinked so it keeps no reference into the pool.
                    segment.next = null
                }
            }
        }
    }
}
