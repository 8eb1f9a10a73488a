/*
 * List cell that carries a title; count() returns the cell's layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class DepartmentEntranceCell(
    val title: String
) : Countable {

    override fun count(): Int = layoutId
    val layoutId = R.layout.view_department_how_get_entrance

}
