/*
 * Coroutine context element that accepts a result and gives a description for a context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface EhrResultCallback<S> : CoroutineContext.Element {
    fun onResult(result: Any?)

    fun getDescription(context: CoroutineContext): String
}
