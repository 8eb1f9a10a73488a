/*
 * Holds static helpers for LiveData mapping, child-view lookup, HTTP method checks, list-state
 * appends and delayed Handler posts. The object also serves as an Rx Function that unwraps an
 * Optional into a Single.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object ViewHelpers2 : Function<Optional<PaymentSummaryEhrData>, Single<PaymentSummaryEhrData>> {

    @JvmStatic
    fun <T, U> LiveData<T>.mapLiveData(mapFunction: (T) -> U): MediatorLiveData<U> {
        val target = MediatorLiveData<U>()
        target.addSource(
            this,
            MappingResultConsumer<T, U>(target, mapFunction)
        )
        return target
    }

    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        // Only descendants are searched, child by child in index order, so the root itself never
        // matches.
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child: View? = root.getChildAt(i).findViewById(id)
            if (child != null) {
                return child
            }
        }
        return null
    }

    @JvmStatic
    fun hasRequestBody(method: String): Boolean =
        method != "GET" && method != "HEAD"

    @JvmStatic
    fun <T> StateHolder<List<T>>.applyToList(message: T) {
        // Builds a new list instead of mutating the old one, and a null current value starts a
        // one-element list.
        setValue(
            delegate?.plus(message) ?: listOf(message)
        )
    }

    @JvmStatic
    fun Handler.postDelayedTask(delay: Long, action: () -> Unit) {
        postDelayed(action, delay)
    }

    override fun apply(optional: Optional<PaymentSummaryEhrData>): Single<PaymentSummaryEhrData> {
        return if (optional.hasValue()) {
            Single.just(optional.value as PaymentSummaryEhrData)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
