/*
 * A list cell whose count() always returns zero.
 */
package unnamed

class EmptyLayoutCell : CellItem {

    override fun count() = 0
}
