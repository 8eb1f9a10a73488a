/*
 * Wraps MutableLiveData so each setValue is delivered at most once: setting raises a shared
 * pending flag that the first wrapped observer clears.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * An observable that delivers each value set with setValue() only once, to a single observer.
 */
class SingleLiveEvent<T: Any?> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only warns; further observers still register but compete for the one flag.
        if (hasActiveObservers() && Timber.treeCount() > 0) Timber.w("Multiple observers registered but only one will be notified of changes.")

        super.observe(owner, ObserverWrapper(this, observer))
    }

    private class ObserverWrapper<T: Any?>(private val owner: SingleLiveEvent<T>, private val observerWrapped: Observer<in T>
    ): Observer<T> {
        override fun onChanged(t: T?) {
            // compareAndSet lets only one caller turn true into false, so other observers skip the
            // value.
            if (owner.pending.compareAndSet(true, false)) observerWrapped.onChanged(t)
        }
    }
}
