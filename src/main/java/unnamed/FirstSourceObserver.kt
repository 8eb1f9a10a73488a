package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Counterpart of PairEmitter for the first source: stores the new first value (even null) and,
 * when both values are non-null, sends the pair (first, second) to target.
 */
class FirstSourceObserver<A, B>(
    private val lastARef: Ref.ObjectRef<A>,
    private val lastBRef: Ref.ObjectRef<B>,
    private val target: MediatorLiveData<Pair<A, B>>
) : Observer<A> {
    override fun onChanged(value: A) {
        lastARef.element = value
        lastBRef.element?.let { other ->
            value?.let { target.value = Pair(it, other) }
        }
    }
}
