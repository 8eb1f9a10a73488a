package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * lastBRef - ссылка на последнее значение B
 * lastARef - ссылка на последнее значение A
 *
 * При получении нового значения обновляет ссылку на последнее значение B
 * и, если оба значения не null, передаёт пару (A, B) в target
 */
class PairEmitter<A, B>(
    private val lastBRef: kotlin.jvm.internal.Ref.ObjectRef<B>,
    private val lastARef: kotlin.jvm.internal.Ref.ObjectRef<A>,
    private val target: MediatorLiveData<Pair<A, B>>
) : Observer<B> {
    override fun onChanged(value: B) {
        // B is stored first even when null; the pair is sent only when both A and this value are
        // non-null.
        lastBRef.element = value
        lastARef.element?.let {
            value?.let { value ->
                target.setValue(Pair(it, value))
            }
        }
    }
}
