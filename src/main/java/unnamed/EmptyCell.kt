/*
 * A Countable whose count is always zero.
 */
package unnamed

class EmptyCell : Countable {
    override fun count() = 0
}
