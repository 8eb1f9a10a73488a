/*
 * Cell item holding a list of cell items, shown with a vertical list layout.
 */
package unnamed

import java.util.ArrayList

import ru.avapeter.selfservice.R

class PaymentsOperationsListItem(val items: ArrayList<CellItem>): CellItem {
    override fun count(): Int = R.layout.cell_payments_last_operations_vertical_list
}
