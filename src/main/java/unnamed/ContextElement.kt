/*
 * A coroutine context element with no data of its own, looked up through its companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ContextElement : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<ContextElement>
}
