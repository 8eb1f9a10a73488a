/*
 * count() returns the cell's layout resource id rather than a tally.
 */
package unnamed

import ru.avapeter.selfservice.R

class ScheduleDescriptionItem(val isPrimary: Boolean, val isExpanded: Boolean): Countable {

    override fun count(): Int = R.layout.cell_extended_schedule_description
}
