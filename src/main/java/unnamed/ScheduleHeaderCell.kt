package unnamed

import ru.avapeter.selfservice.R

/** The header in front of the schedule list's slots (ScheduleViewModel, ScheduleCellsMapper). */
class ScheduleHeaderCell : CellItem {
    // What the header held is lost; its layout is a plain space (ScheduleHeaderCellDelegate).
    override fun count(): Int = R.layout.cell_schedule_header
}
