/*
 * A coroutine context element, looked up through its companion Key and handed exceptions along
 * with their context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ExceptionHandler: CoroutineContext.Element {

    fun handleException(context: CoroutineContext, exception: Throwable)

    companion object Key: CoroutineContext.Key<ExceptionHandler>

}
