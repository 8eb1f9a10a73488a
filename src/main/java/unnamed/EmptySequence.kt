/*
 * A stateless source that yields no items and returns itself for every index.
 */
package unnamed

object EmptySequence : IterableSource, IndexedSource {

    override fun iterator(): Iterator<Nothing> = EmptyIterator

    override fun itemAt(index: Int): IterableSource = EmptySequence
}
