package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A MediatorLiveData that also takes a StateHolder as a source (through its LiveData).
 */
class MergedDataStream<T> : MediatorLiveData<T>() {

    fun <S> addSource(source: StateHolder<S>, onChanged: Observer<in S>) = addSource(source.liveData, onChanged)
}
