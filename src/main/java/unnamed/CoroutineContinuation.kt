/*
 * Callback contract that resumes a suspended computation with a result within its coroutine
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface Continuation<T> { 

   public val context: CoroutineContext

   public fun resumeWith(result: Any?)
}
