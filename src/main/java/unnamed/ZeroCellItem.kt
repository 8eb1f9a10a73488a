/*
 * A cell item that always reports a count of 0.
 */
package unnamed

class ZeroCellItem : CellItem{
    override fun count(): Int {
        return 0
    }
}
