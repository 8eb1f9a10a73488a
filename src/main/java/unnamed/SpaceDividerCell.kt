/*
 * List cell for a vertical spacer heightDp tall, 16 by default. count returns its layout resource
 * id, and equality and hash depend only on the height.
 */
package unnamed

import ru.avapeter.selfservice.R

class SpaceDividerCell @JvmOverloads constructor(
    val heightDp: Int = 16
) : Countable {

    override fun count(): Int = R.layout.cell_space_divider

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceDividerCell) return false
        return heightDp == other.heightDp
    }

    override fun hashCode(): Int {
        return heightDp.hashCode()
    }

    override fun toString(): String {
        return "SpaceDividerCell(heightDp=$heightDp)"
    }
}
