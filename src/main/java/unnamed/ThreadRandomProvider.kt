/*
 * Gives each thread its own java.util.Random, created on that thread's first access, so threads
 * never share one instance through this delegate.
 */
package unnamed

import java.util.Random

internal class ThreadRandomProvider : JavaBackedRandom() {
    private val localRandom = RandomThreadLocal()
    override val delegate: Random
        get() = localRandom.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
