package unnamed

import kotlin.random.Random

/**
 * Every draw comes from delegate; nextBits(8) shifts a delegate int right by 24, keeping its top 8
 * bits.
 */
internal abstract class JavaBackedRandom : Random() {

    internal abstract val delegate: java.util.Random
    final override fun nextInt(): Int = delegate.nextInt()
    final override fun nextLong(): Long = delegate.nextLong()

    // Upper bitCount bits of a random int; 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (delegate.nextInt() ushr (32 - bitCount))
}
