package unnamed

import java.util.NoSuchElementException

/**
 * Yields the elements of [source] as long as [predicate] holds for them;
 * iteration ends at the first element that does not satisfy it.
 */
class FilteredSequence<T>(
    val source: Sequence<T>,
    val predicate: (T) -> Boolean
): Sequence<T>
{
    public override fun iterator(): Iterator<T> = FilteredIterator()

    inner class FilteredIterator : Iterator<T>
    {

        // Each iterator() call starts a fresh pass over source.
        val sourceIterator = source.iterator()

        // -1 для "ожидающего определения", 0 для "следующая невозможна".
        // 1 для "следующее ожидается"
        var state: Int = -1

        var nextItem: T? = null

        // This reads at most one source element. The first failing element sets state 0 for good,
        // so [1, 2, 5, 3] with x < 4 yields 1, 2.
        fun advance()
        {
            if (sourceIterator.hasNext())
            {
                val item = sourceIterator.next()
                if (predicate(item))
                {
                    state = 1
                    nextItem = item
                    return
                }
            }
            state = 0
        }

        /**
         * Returns the next element in the iteration.
         */
        override fun next(): T
        {
            if (state == -1) advance()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            // Cleared so the iterator does not keep the returned element.
            nextItem = null
            state = -1
            // The cast is unchecked because T may be nullable. State 1 means nextItem was set, so
            // null is a real element.
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        /**
         * Returns `true` if the iteration has more elements.
         */
        override fun hasNext(): Boolean
        {
            if (state == -1) advance()
            // Repeated calls do not consume anything, since state stays 1 until next().
            return state == 1
        }

    }

}
