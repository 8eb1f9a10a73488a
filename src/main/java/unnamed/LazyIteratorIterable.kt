package unnamed

class LazyIteratorIterable<T>(private val supplier: ResultSupplier<Iterator<T>>) : Iterable<IndexedValue<T>>, MarkerItem {
	override fun iterator(): Iterator<IndexedValue<T>> {
		// The supplier is read on every iterator() call, not once at construction.
		return IndexedValueIterator(supplier.currentValue)
	}
}
