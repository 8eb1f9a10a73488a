/*
 * Declares one suspending collect whose collector accepts T or any supertype.
 */
package unnamed

interface CollectableFlow<T: Any?> {
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<in T>)
}
