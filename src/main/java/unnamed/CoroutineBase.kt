/*
 * Base for a coroutine that is at once its own job state and its own continuation. Construction
 * links it to the parent job found in the context. resumeWith turns the body's Result into a
 * completion state and, unless children are still pending, hands that state to afterResume, which
 * by default forwards to afterCompletion.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletionHandlerException

public abstract class CoroutineBase<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : CoroutineState(active), CoroutineContinuation<T>, CoroutineScopeProvider {

    init {
        initParentJob(parentContext[CoroutineJob.Key])
    }

    /**
     * The context of this coroutine that includes this coroutine itself.
     */
    public final override val coroutineContext: CoroutineContext = parentContext + this

    final override fun onCompletionInternal(state: Any?) {
        if (state is ExceptionalCompletion) {
            val cause = state.cause
        }
    }

    final override val isActive: Boolean get() = super.isActive

    final override fun handleOnCompletionException(exception: CompletionHandlerException) {
        handleCoroutineException(coroutineContext, exception)
    }

    final override fun nameString(): String = super.nameString()

    final override fun cancellationExceptionMessage(): String = "${javaClass.simpleName} was cancelled"

    open fun afterResume(state: Any?) {
        afterCompletion(state)
    }

    public final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // A failure is wrapped as ExceptionalCompletion(exception, false); a success passes its
        // value as is, which may be null.
        val state = makeCompletingOnce(if (exception != null) ExceptionalCompletion(exception, false) else result.getOrNull())
        // Children are still running, so the returned marker is not a final state and afterResume
        // is skipped here.
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }
}
