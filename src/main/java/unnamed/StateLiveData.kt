package unnamed

import androidx.lifecycle.LiveData

/** The read-only LiveData of a StateHolder, as its users cast StateHolder.liveData to it. */
typealias StateLiveData<T> = LiveData<T>
