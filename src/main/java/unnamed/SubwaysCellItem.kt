package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.departments.model.SubwayModel

/**
 * The subway stations of a department, shown as chips by SubwaysListDelegate.
 */
data class SubwaysCellItem(val subways: List<SubwayModel>) : Countable {
    override fun count(): Int = R.layout.cell_subways_list
}
