/*
 * Draws random numbers from the calling thread's ThreadLocalRandom, looked up again on each access
 * instead of held in a field.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalBackedRandom : JavaBackedRandom() {

    override val delegate: Random get() = ThreadLocalRandom.current()

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
