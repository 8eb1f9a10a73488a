/*
 * Header cell for the own-deposits list; count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class OwnDepositsHeaderItem : CellItem {

    val layoutRes: Int = R.layout.cell_own_deposits_header_cell

    override fun count(): Int {
        return layoutRes
    }
}
