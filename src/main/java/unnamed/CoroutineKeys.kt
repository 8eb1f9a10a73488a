/*
 * Declares a coroutine context element, keyed by Key2, that can be started, report and give its
 * cancellation, register handlers and attach children.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public interface CoroutineKeys : CoroutineContext.Element {
 
 object Key2 : CoroutineContext.Key<CoroutineKeys>

    companion object {
        const val begin: Int = 0
    }
    
 fun start(): Boolean
    fun onChildCancelled(cause: CancellationException)
    public fun isEnabled(): Boolean
    public fun getCancellationException(): CancellationException

    /**
     * Passing only the placeholder uses primary false and start true.
     */
    public fun start(
        placeholder: ValueFunction,
        primary: Boolean = false,
        start: Boolean = true
    ): HandlerRegistration

 public fun attachChild(child: ChildCancellationParent): ChildHandle
}
