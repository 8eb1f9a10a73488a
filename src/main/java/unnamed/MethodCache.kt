/*
 * Holds an empty holder of three nullable reflected methods and a nullable slot for a cached
 * holder, which starts unset.
 */
package unnamed

import java.lang.reflect.Method

internal object MethodCache {
    // Holder with no methods resolved
    private val EMPTY = ReflectedMethods(null, null, null)

    private var cachedMethods: ReflectedMethods? = null

    class ReflectedMethods(
        val firstMethod: Method?, val secondMethod: Method?, val thirdMethod: Method?
    )
}
