/*
 * Iterator contract where hasNext may suspend but next returns synchronously.
 */
package unnamed

interface AsyncIterator<E> {

    suspend fun hasNext(): Boolean

    operator fun next(): E
}
