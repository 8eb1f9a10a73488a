package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

/** Hands a request's result to the screen's live data (the recommendation screens' call requests). */
class RetryFunction(variant: Int, private val liveData: MutableLiveData<*>) : Consumer<Any?> {

    constructor(liveData: MutableLiveData<*>, variant: Int) : this(variant, liveData)

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (liveData as MutableLiveData<Any?>).value = value
    }
}
