package unnamed

/**
 * Observer that throws on every received item.
 */
class UnsupportedObserver<T> : BaseObserver<T>() {

    /**
     * Every item, null included, ends in a NullPointerException thrown from this callback.
     */
    override fun onItem(item: T) {
        throw NullPointerException()
    }
}
