package unnamed

internal interface IndexedSource<T> : Sequence<T> {

    /**
     * Returns the element at position at, itself as an Sequence.
     */
    fun itemAt(at: Int): Sequence<T>
}
