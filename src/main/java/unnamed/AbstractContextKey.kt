/*
 * Defines a coroutine context key for subtype E, narrowing any element to E through safeCast.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    @JvmField
    val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Nested keys collapse to the first base key that is not itself an AbstractContextKey.
     */
    @JvmField
    val topmostKey: CoroutineContext.Key<*> = (baseKey as? AbstractContextKey<*, *>)?.topmostKey ?: baseKey
}
