package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Holds one state value, seen both as LiveData (for views) and through an Rx relay.
 * A non-null initial state is delivered right away. Every new value, whether set here or accepted
 * by the relay, reaches the LiveData: directly on the main thread, otherwise posted to it.
 * The relay takes no null, so a null value reaches the LiveData only. Slow flowable subscribers
 * lose values (DROP).
 */
open class StateHolder<T>(initialState: T?) {

    val relay: BehaviorRelay<T> = BehaviorRelay.create()

    private val mutableLiveData = MutableLiveData<T>()

    @Volatile
    private var current: T? = null

    val liveData: LiveData<T> get() = mutableLiveData
    val state: LiveData<T> get() = mutableLiveData
    val observable: LiveData<T> get() = mutableLiveData
    val source: LiveData<T> get() = mutableLiveData
    fun source(): LiveData<T> = mutableLiveData

    @JvmField
    val subject: BehaviorRelay<T> = relay
    val input: Observable<T> get() = relay.hide()
    val readOnly: Observable<T> get() = relay.hide()
    fun hide(): Observable<T> = relay.hide()
    val flowable: Flowable<T> get() = relay.toFlowable(BackpressureStrategy.DROP)

    init {
        relay.subscribe { deliver(it) }
        if (initialState != null) relay.accept(initialState)
    }

    /** Null while no value has been set, whatever T says. */
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = current as T
        set(value) {
            if (value == null) deliver(null) else relay.accept(value)
        }

    val delegate: T? get() = current

    @JvmName("currentValue")
    fun getValue(): T = value
    fun get(): T = value

    @JvmName("changeValue")
    fun setValue(value: T?) = set(value)

    @Suppress("UNCHECKED_CAST")
    fun set(value: T?) {
        this.value = value as T
    }

    fun post(value: T?) = set(value)
    fun postValue(value: T?) = set(value)
    fun put(value: T?) = set(value)
    fun publish(value: T?) = set(value)
    fun onNext(value: T?) = set(value)
    fun changeState(value: T?) = set(value)
    fun setResult(value: T?) = set(value)
    fun update(value: T?) = set(value)

    /** Null results are dropped. */
    fun postResult(result: T?) {
        if (result != null) set(result)
    }

    private fun deliver(value: T?) {
        current = value
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableLiveData.value = value
        } else {
            mutableLiveData.postValue(value)
        }
    }
}
