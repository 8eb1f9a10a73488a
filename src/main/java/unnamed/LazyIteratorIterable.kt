/*
 * Each iterator() call asks the supplier for its current iterator and pairs every element with a
 * zero-based index.
 */
package unnamed

class LazyIteratorIterable<T>(private val supplier: ResultSupplier<Iterator<T>>) : Iterable<kotlin.collections.IndexedValue<T>>, MarkerItem {
	override fun iterator(): Iterator<kotlin.collections.IndexedValue<T>> {
		return supplier.currentValue().withIndex()
	}
}
