package unnamed

abstract class LongValueIterator : Iterator<Long>, MarkerItem {
    /**
     * Final, so the boxed next() always returns what nextLong() returns.
     */
    final override fun next(): Long {
        return nextLong()
    }

    /**
     * Returns the next element in the iteration as a Long.
     */
    abstract fun nextLong(): Long
}
