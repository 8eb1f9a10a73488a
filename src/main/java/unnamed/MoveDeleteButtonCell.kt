/*
 * A list cell with no data: count() returns its layout resource ID, and equality and hashing use
 * only that constant, so all instances are equal.
 */
package unnamed

import ru.avapeter.selfservice.R

class MoveDeleteButtonCell : Countable {
    val layoutRes = R.layout.cell_appointment_detail_move_delete_button

    override fun count(): Int {
        return layoutRes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveDeleteButtonCell) return false

        if (layoutRes != other.layoutRes) return false

        return true
    }

    override fun hashCode(): Int {
        return layoutRes
    }
}
