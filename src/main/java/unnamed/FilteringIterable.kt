/*
 * Lazily yields the elements of a source sequence whose predicate result equals matchValue, so one
 * class serves as both filter and filter-not. Each iterator() call opens a fresh source iterator.
 * The inner iterator looks one element ahead, caching it under a three-state flag that hasNext and
 * next both consult.
 */
package unnamed

class FilteringIterable<T>(
    @JvmField val source: Sequence<T>,
    @JvmField val matchValue: Boolean,
    @JvmField val predicate: ValueFunction<T, Boolean>
) :
    Sequence<T> {
    override fun iterator(): Iterator<T> = FilteringIterator()

    inner class FilteringIterator : Iterator<T>, MarkerItem {
        @JvmField val sourceIterator: Iterator<T> = source.iterator()
        @JvmField var nextValue: Any? = null
        @JvmField var state = -1 // -1 for not computed, 0 for done, 1 for next value found
        // Advances the source until a match, storing it and setting state 1; if the source runs
        // out, sets 0 so later calls stay done.
        fun computeNext() {
            while (sourceIterator.hasNext()) {
                val next = sourceIterator.next()
                if (predicate(next) == matchValue) {
                    nextValue = next
                    state = 1
                    return
                }
            }
            state = 0
        }

        // Repeated calls don't advance the source, since computeNext runs only while state is -1.
        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) computeNext()
            if (state == 0) throw NoSuchElementException()
            val value = nextValue
            // Clearing the cache drops the reference, and resetting to -1 makes the next call look
            // ahead again.
            nextValue = null
            state = -1
            return value as T
        }

    }
}
