/*
 * Minimal CoroutineScope that holds a supplied context and shows that context in toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) : kotlinx.coroutines.CoroutineScope {

    override fun toString(): String {
        return "CoroutineScope(coroutineContext=$coroutineContext)"
    }
}
