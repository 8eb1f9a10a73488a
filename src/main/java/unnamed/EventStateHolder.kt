package unnamed

import android.os.Looper

/**
 * A StateHolder for one-off events: each value reaches one observer once (SingleLiveEvent) instead of being retained.
 */
class EventStateHolder<T>(initialState: T?) {

    val events = SingleLiveEvent<T?>()

    init {
        if (initialState != null) events.setValue(initialState)
    }

    fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) events.setValue(value) else events.postValue(value)
    }
}
