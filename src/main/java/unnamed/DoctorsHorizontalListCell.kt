/*
 * Wraps doctor cells into one horizontal row; count returns its layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

class DoctorsHorizontalListCell(
    val doctorCells: List<Countable>
) : Countable {

    override fun count(): Int = R.layout.cell_doctors_horizontal_list
}
