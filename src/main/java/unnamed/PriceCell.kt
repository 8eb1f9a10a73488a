/*
 * A stateless list item: every PriceCell equals every other, they all share one hash code, and
 * count() returns 0.
 */
package unnamed

class PriceCell : Countable {
    override fun count() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PriceCell
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString() = "PriceCell(price=null, showTitle=false)"
}
