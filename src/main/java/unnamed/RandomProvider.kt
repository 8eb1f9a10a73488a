/*
 * Supplies a new PlatformRandom on every read of random; the final modifier stops subclasses from
 * replacing it.
 */
package unnamed

import kotlin.random.Random

public open class RandomProvider : RandomSourceBase() {

    final override val random: Random
        get() = PlatformRandom()
}
