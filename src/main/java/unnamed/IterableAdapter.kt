/*
 * Exposes an Iterable as a Sequence; each iterator() call asks the Iterable afresh.
 */
package unnamed

class IterableAdapter<T>(val iterable: Iterable<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return iterable.iterator()
    }
}
