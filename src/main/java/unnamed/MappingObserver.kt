package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Sets each non-null value the source emits, mapped, on the target.
 */
class MappingObserver<S, T>(
    private val target: MutableLiveData<T>,
    private val mapper: (S) -> T
) : Observer<S?> {

    override fun onChanged(value: S?) {
        if (value != null) {
            target.value = mapper(value)
        }
    }
}
