/*
 * Gathers small single-method implementations that convert or supply values typed as Any?,
 * together with companion helpers: shared instances, DecisionState markers, index-bounds checks
 * and a routine that resumes a continuation. Resumption goes straight to resumeWith, through the
 * dispatcher, or inline on the thread's event loop. In the inline path the routine raises the
 * loop's use count before running and lowers it on both the normal and the throwing exit. Of the
 * three index checks, two build their messages through badPositionIndex.
 */
package unnamed

import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

class CoroutineHelpers : InstanceFactory, ValueConverter, Mapper<Any?, Any?>, ValueSupplier, TaskContinuation {
    /**
     * Each call returns a new empty TreeSet, which orders its elements naturally, so they must be
     * Comparable.
     */
    override fun create(): Any {
        return TreeSet<Any>()
    }

    @Throws(IOException::class)
    override fun convert(t: Any?): Any {
        // A t that is not a ValueReader fails the cast with ClassCastException before anything is
        // read.
        val `fun`: ValueReader = t as ValueReader
        return `fun`.readShort()
    }

    /**
     * A present value is cast to MedicalServiceListModel and wrapped in a SingleValue. An absent
     * one yields a failure result carrying a fixed message.
     */
    override fun apply(t: Any?): Any? {
        val t = t as OptionalValue
        return if (t.hasValue()) {
            SingleValue.of(t.value as MedicalServiceListModel)
        } else ResultFactory.failure("Optional value is null")
    }

    override fun get(): Any? {
        val flags: List<*> = FlagRegistry.flags
        // The object from the static call must be a FlagProvider, or the cast throws; its value()
        // is the result.
        return (com.google.android.gms.internal.measurement.xRPUeYxKGRFv1.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as FlagProvider)
            .value()
    }

    @Throws(Exception::class)
    override fun then(t: Any?): AsyncResult {
        // The input is ignored apart from this cast: null passes, and any non-Void object throws.
        // The result is always a completed AsyncResult holding true.
        t as Void?
        return AsyncResults.completed(true)
    }

    companion object {
        @JvmField
        val instance = CoroutineHelpers()
        @JvmField
        val UNDEFINED = DecisionState("UNDEFINED")
        @JvmField
        val REUSABLE_CLAIMED = DecisionState("REUSABLE_CLAIMED")
        @JvmField
        val secondInstance = CoroutineHelpers()
        @JvmField
        val thirdInstance = CoroutineHelpers()

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            MessageFormatter.format(
                                "end index (%s) must not be less than start index (%s)",
                                Integer.valueOf(end), Integer.valueOf(start)
                            )
                        else badPositionIndex("end index", end, size)
                    else badPositionIndex("start index", start, size)
                )
            }
        }

        @JvmStatic
        fun <T> resumeCancellableWith(
            `fun`: CoroutineContinuation<T>,
            num: Result<T>,
            function1: ValueFunction?
        ) {
            // Continuations that are not DispatchingContinuation skip all of this and are resumed
            // directly with num.
            if (`fun` is DispatchingContinuation<*>) {
                val `fun`: DispatchingContinuation<Any?> = `fun` as DispatchingContinuation<Any?>
                val e: Throwable? = num.exceptionOrNull()
                // The stored state is the raw value, the value wrapped with function1 in a
                // CancellableCompletion, or, on failure, the exception wrapped in a
                // ThrowableResult.
                val `obj`: Any? = if (e == null) {
                    if (function1 != null) CancellableCompletion(num.getOrNull(), function1) else num.getOrNull()
                } else {
                    ThrowableResult(e, false)
                }
                val continuation: CoroutineContinuation<Any?> = `fun`.continuation
                `fun`.getContext()
                val dispatcher: CoroutineDispatcher = `fun`.dispatcher
                // When zProvqpaUMaefPSeh() is true, the state and resume mode 1 are stored on the
                // continuation before it goes to dispatch, so the dispatched run can read them.
                if (dispatcher.zProvqpaUMaefPSeh()) {
                    `fun`.state = `obj`
                    `fun`.resumeMode = 1
                    `fun`.dispatcher.dispatch(`fun`.getContext(), `fun`)
                } else {
                    val eventLoop: LocalEventLoop = CurrentStateHolder.getCurrent()
                    // the unconfined loop is active once the use count reaches 1 shl 32
                    if (eventLoop.useCount >= 4294967296L) {
                        // With the loop already running, the continuation is queued on it rather
                        // than resumed on the current stack.
                        `fun`.state = `obj`
                        `fun`.resumeMode = 1
                        eventLoop.dispatchUnconfined(`fun`)
                    } else {
                        // This increment is matched by decrementUseCount at 151, or at 147 if
                        // handleFatalException itself throws.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job: JobElement? = `fun`.getContext().get(JobElement.Key)
                            // An inactive job means the coroutine was cancelled. It is resumed
                            // with the cancellation exception instead of num, after
                            // cancelCompletion has seen the pending state.
                            if (job != null && !job.isActive) {
                                val e1: CancellationException = job.getCancellationException()
                                `fun`.cancelCompletion(`obj`, e1)
                                `fun`.resumeWith(ResultUnwrapper.recoverStackTrace(e1))
                            } else {
                                val countOrElement: Any? = `fun`.countOrElement
                                val context: CoroutineContext = continuation.getContext()
                                // The continuation's thread-context elements are installed for the
                                // resume, and the finally block restores the old state even if
                                // resumeWith throws.
                                val oldState: Any? = updateThreadContext(context, countOrElement)
                                val undispatched = if (oldState !== NO_THREAD_ELEMENTS) kotlinx.coroutines.S0pL2XZBZA4.X3Yl47W6qeLqh(
                                    continuation,
                                    context
                                ) else null
                                try {
                                    continuation.resumeWith(num)
                                } finally {
                                    restoreThreadContext(context, oldState)
                                }
                            }
                            // Queued unconfined events are drained until processUnconfinedEvent
                            // reports none left.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e1: Throwable) {
                            try {
                                `fun`.handleFatalException(e1, null)
                            } catch (e2: Throwable) {
                                eventLoop.decrementUseCount()
                                throw e2
                            }
                        }
                        eventLoop.decrementUseCount()
                    }
                }
            } else {
                `fun`.resumeWith(num)
            }
        }

        @JvmStatic
        fun badPositionIndex(desc: String, index: Int, size: Int): String {
            if (index < 0) {
                return MessageFormatter.format("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = StringBuilder(26).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(sizeMessage)
                }
                message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = MessageFormatter.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
            }
        }
    }
}
