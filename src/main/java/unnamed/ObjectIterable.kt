/*
 * Exposes the wrapped source as a Kotlin Iterable by handing iterator() calls to it.
 */
package unnamed

class ObjectIterable(source: IterableWrapper) : Iterable<Any?> {
    val source: IterableSource = source

    override fun iterator(): Iterator<Any?> {
        return source.iterator()
    }
}
