package unnamed

/**
 * A Countable that always reports a count of zero.
 */
class ZeroCountable : Countable {
    override fun getCount(): Int = 0
}
