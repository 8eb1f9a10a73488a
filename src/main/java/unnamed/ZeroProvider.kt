/*
 * Countable implementation whose count() always returns zero, whatever the state.
 */
package unnamed

class ZeroProvider : Countable {
    override fun count(): Int {
        return 0
    }
}
