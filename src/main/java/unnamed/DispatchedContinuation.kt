/*
 * Wraps a coroutine continuation so that resuming it either goes through a CoroutineDispatcher or
 * runs at once on the current thread's event loop, with the result parked in state until takeState
 * reads it. It also keeps one atomic slot, _reusableCancellableContinuation, that
 * claimReusableCancellable, cancel, checkPostponedCancellation, isReusable and disposeReusable all
 * read and change. Every write to the slot except the first claim goes through
 * reusableContinuationUpdater in compare-and-set retry loops, so each method re-reads the slot
 * whenever another thread changed it first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.countAll
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

class DispatchedContinuation<T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    continuation: ContinuationImpl
) : DispatchedTask<T>(-1), Chainable, CoroutineContinuation<T> {

    /**
     * The ContinuationImpl is cast without a check; resumeWith, context and self all go through
     * this reference.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val continuation: CoroutineContinuation<T> = continuation as CoroutineContinuation<T>

    /**
     * Holds the pending result between resumeWith and takeState; UNDEFINED marks it empty.
     */
    @JvmField
    var state: Any? = ContinuationMarkers.UNDEFINED

    override val context: CoroutineContext get() = continuation.context

    /**
     * Computed once at construction by folding the context with countAll; it is passed to
     * updateThreadContext on the direct resume path, and the !! throws if the fold yields null.
     */
    @JvmField
    val countOrElement: Any = context.fold(0, countAll)!!

    /**
     * Only reusableContinuationUpdater may compare-and-set this field, and it finds the field by
     * its exact name.
     */
    @Volatile
    private var _reusableCancellableContinuation: Any? = null

    public override fun getDelegate(): CoroutineContinuation<T> = this

    /**
     * Reading resets the field, so a second call without a new resumeWith returns UNDEFINED.
     */
    override fun takeState(): Any? {
        val state = this.state
        this.state = ContinuationMarkers.UNDEFINED
        return state
    }

    /**
     * An empty slot is marked CLAIMED and null is returned; a stored continuation is swapped for
     * CLAIMED and returned; a CLAIMED or Throwable slot keeps the loop spinning until another
     * thread changes it.
     */
    public fun claimReusableCancellable(): CancellableContinuation<T>? {
        while (true) {
            when (val reusable = _reusableCancellableContinuation) {
                null -> {
                    _reusableCancellableContinuation = ContinuationMarkers.CLAIMED
                    return null
                }
                is CancellableContinuation<*> -> {
                    var claimed = true
                    // The swap is retried only while the slot still holds the same continuation;
                    // if it changed, the outer loop re-reads the slot.
                    while (!reusableContinuationUpdater.compareAndSet(this, reusable, ContinuationMarkers.CLAIMED)) {
                        if (reusableContinuationUpdater.get(this) !== reusable) {
                            claimed = false
                            break
                        }
                    }
                    if (claimed) {
                        return reusable as CancellableContinuation<T>
                    }
                }
                // Retry while the slot is claimed or holds a cancellation cause
                ContinuationMarkers.CLAIMED, is Throwable -> Unit
                else -> error("Inconsistent state $reusable")
            }
        }
    }

    // Stores the cause while the slot is claimed; otherwise releases whatever the slot holds
    fun cancel(cause: CancellationException): Boolean {
        // Returns true when the cause is stored or a cause is already there, and false once the
        // slot is set to null; a null slot takes the else branch, where setting null to null
        // succeeds and gives false.
        while (true) {
            when (val reusable = _reusableCancellableContinuation) {
                ContinuationMarkers.CLAIMED -> {
                    var stored = false
                    do {
                        // Retried while the slot is still CLAIMED; if it changes, the outer loop
                        // handles the new value.
                        if (reusableContinuationUpdater.compareAndSet(this, ContinuationMarkers.CLAIMED, cause)) {
                            stored = true
                            break
                        }
                    } while (reusableContinuationUpdater.get(this) === ContinuationMarkers.CLAIMED)
                    if (stored) return true
                }
                is Throwable -> return true
                else -> {
                    var cleared = true
                    while (!reusableContinuationUpdater.compareAndSet(this, reusable, null)) {
                        if (reusableContinuationUpdater.get(this) !== reusable) {
                            cleared = false
                            break
                        }
                    }
                    if (cleared) return false
                }
            }
        }
    }

    /**
     * A CLAIMED slot gets jobSupport stored and null is returned; a Throwable left by cancel is
     * cleared and returned to the caller; any other value throws IllegalStateException.
     */
    fun checkPostponedCancellation(jobSupport: Submittable<*>): Throwable? {
        while (true) {
            when (val reusable = _reusableCancellableContinuation) {
                ContinuationMarkers.CLAIMED -> {
                    var stored = false
                    do {
                        if (reusableContinuationUpdater.compareAndSet(this, ContinuationMarkers.CLAIMED, jobSupport)) {
                            stored = true
                            break
                        }
                    } while (reusableContinuationUpdater.get(this) === ContinuationMarkers.CLAIMED)
                    if (stored) return null
                }
                is Throwable -> {
                    var cleared = false
                    do {
                        if (reusableContinuationUpdater.compareAndSet(this, reusable, null)) {
                            cleared = true
                            break
                        }
                    } while (reusableContinuationUpdater.get(this) === reusable)
                    // Throws IllegalArgumentException if another thread replaced the cause before
                    // it could be cleared.
                    require(cleared)
                    return reusable
                }
                else -> error("Inconsistent state $reusable")
            }
        }
    }

    /**
     * True for any non-null slot, including the CLAIMED marker or a stored cause.
     */
    fun isReusable(): Boolean {
        return _reusableCancellableContinuation != null
    }

    public fun disposeReusable() {
        // Disposes the reusable continuation currently stored, if any
        (_reusableCancellableContinuation as? CancellableContinuation<*>)?.dispose()
    }

    public override fun self(): Chainable? = continuation as? Chainable

    /**
     * A success value is stored as is, and a failure is wrapped in ExceptionalState(cause, false).
     */
    override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        val state = result.fold({ it }, { ExceptionalState(it, false) })
        if (dispatcher.zProvqpaUMaefPSeh()) {
            this.state = state
            // State and resumeMode are set before the handoff so the task sees them when it runs.
            resumeMode = 0
            dispatcher.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(context, this)
        } else {
            // executed in unconfined context
            val eventLoop = ThreadLocalEventLoop.current()
            if (eventLoop.useCount >= 4294967296L) {
                // An unconfined loop is already active -- queue the continuation on it
                this.state = state
                resumeMode = 0
                eventLoop.dispatchUnconfined(this)
            } else {
                // Was not active -- run event loop until all unconfined tasks are executed
                eventLoop.incrementUseCount(true)
                try {
                    val ownContext = this.context
                    // The continuation's thread context is installed only around the direct resume
                    // and restored in finally, even if resumeWith throws.
                    val oldValue = updateThreadContext(ownContext, countOrElement)
                    try {
                        continuation.resumeWith(result)
                    } finally {
                        restoreThreadContext(ownContext, oldValue)
                    }
                    // Drains every task queued on this loop, including those queued by nested
                    // resumes through the branch above, before the use count is lowered.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (e: Throwable) {
                    // Exceptions from the resume or the drain go to handleFatalException instead
                    // of propagating, and the finally block keeps the use count balanced.
                    handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    }

    /**
     * Only a CompletedWithCancellation state gets the cause; any other state is ignored.
     */
    override fun cancelCompletion(state: Any?, cause: CancellationException) {
        if (state is CompletedWithCancellation)
            state.onCancellation(cause)
    }

    override fun toString(): String =
        "DispatchedContinuation[$dispatcher, ${continuation.toDebugString()}]"

    companion object {
        /**
         * Binding by field name means renaming _reusableCancellableContinuation makes newUpdater
         * throw when the class is initialized.
         */
        @JvmField
        val reusableContinuationUpdater: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                DispatchedContinuation::class.java,
                Any::class.java,
                "_reusableCancellableContinuation"
            )
    }
}
