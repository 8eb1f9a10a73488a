/*
 * A lazy mapped sequence: each iterator() call starts a fresh pass over source, and transform runs
 * on an element only when next() reaches it.
 */
package unnamed

internal class MappingIterable<T, R>(
    private val source: Sequence<T>,
    private val transform: ValueFunction<T, R>,
) : Sequence<R> {

    override fun iterator(): Iterator<R> {
        return MappingIterator()
    }

    private inner class MappingIterator : Iterator<R> {
        private val sourceIterator = source.iterator()
        override fun hasNext() = sourceIterator.hasNext()
        override fun next() = transform(sourceIterator.next())
    }
}
