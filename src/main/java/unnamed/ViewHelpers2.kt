package unnamed

import io.reactivex.Single

import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData

/**
 * Empty optionals become an error Single with a fixed message; present values are cast to
 * PaymentSummaryEhrData and wrapped.
 */
object ViewHelpers2 : ValueMapper<Optional<PaymentSummaryEhrData>, Single<PaymentSummaryEhrData>> {

    @JvmStatic
    fun <T, U> mapLiveData(source: LiveData<T>, mapFunction: ValueFunction<T, U>): DownloadRequest<U> {
        val target = DownloadRequest<U>()
        target.addSource(
            source,
            MappingResultConsumer<T, U>(target, mapFunction)
        )
        return target
    }

    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        // Only children are searched, never root itself; a non-group root yields null, and the
        // first child, in index order, holding a match wins.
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
    fun applyToList(state: ChatState, message: ChatMessage) {
        // A null current list becomes a one-message list; otherwise the message is appended at the
        // end.
        state.setMessages(
            (state.currentMessages() as List<ChatMessage>?)?.plus(message) ?: listOf(message)
        )
    }

    @JvmStatic
    fun postDelayedTask(handler: Handler, delay: Long, action: Action<vpNMoPN3utld>) {
        handler.postDelayed(TaskRunnable4(4, action), delay)
    }

    override fun apply(optional: Optional<PaymentSummaryEhrData>): Single<PaymentSummaryEhrData> {
        return if (optional.hasValue()) {
            Single.just(optional.value as PaymentSummaryEhrData)
        } else {
            SingleErrorFactory.create("Optional value is null")
        }
    }
}
