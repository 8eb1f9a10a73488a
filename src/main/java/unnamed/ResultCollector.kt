/*
 * Re-declares the suspending collect of CollectableFlow for a generic type and adds nothing else.
 */
package unnamed

interface ResultCollector<T> : CollectableFlow<T> {
    override suspend fun collect(collector: ValueCollector<T>)
}
