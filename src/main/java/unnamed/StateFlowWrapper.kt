/*
 * Exposes a StateFlowImpl as a plain StateFlow with no setter. Reads of value and calls to collect
 * go straight to the wrapped flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlowImpl

public class StateFlowWrapper<T>(impl: StateFlowImpl<T>) : StateFlow<T>, CollectableFlow {
    val delegate: StateFlow<T> = impl

    override val value: T
        get() = delegate.value

    override suspend fun collect(collector: FlowCollector<T>) = delegate.collect(collector)
}
