/*
 * Holds doctor appointment cells for a horizontal list row, together with that row's layout id and
 * a view type string derived from the cell count.
 */
package unnamed

import ru.avapeter.selfservice.R

class HorizontalCellsItem(
    cells: ArrayList<DoctorAppointmentCell>
) : ValueProvider<Any> {

    val cells: List<DoctorAppointmentCell> = cells

    val layoutId = R.layout.cell_dashboard_survey_appointments_horizontal_list

    val viewType = (cells.size + 2131558507).toString()

    override fun provideValue(): Any = viewType

    override fun count(): Int = layoutId
}
