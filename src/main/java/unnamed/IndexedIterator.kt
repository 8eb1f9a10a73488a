/*
 * Walks an IndexedSource by position, from zero up to its reported size.
 */
package unnamed

class IndexedIterator<T>(
    val source: IndexedSource<T>
) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < source.getSize()
    }

    override fun next(): T {
        return source[index++]
    }
}
