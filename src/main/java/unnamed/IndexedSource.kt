package unnamed

internal interface IndexedSource<T> : IterableSource<T> {

    /**
     * Returns the element at position at, itself as an IterableSource.
     */
    fun itemAt(at: Int): IterableSource<T>
}
