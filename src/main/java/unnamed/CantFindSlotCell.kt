/*
 * A list item whose count() returns its layout resource id rather than a quantity.
 */
package unnamed

import ru.avapeter.selfservice.R

class CantFindSlotCell : Countable {
    val layoutId = R.layout.cell_cant_find_slot

    override fun count() = layoutId
}
