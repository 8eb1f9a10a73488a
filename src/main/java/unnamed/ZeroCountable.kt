/*
 * Countable implementation whose count() always returns 0.
 */
package unnamed

class ZeroCountable : Countable {
    override fun count(): Int = 0
}
