package unnamed

import ru.avapeter.selfservice.R

/** Draws the schedule list's header cell (ScheduleHeaderCell), which the schedule adapter shows before the slots. */
class ScheduleHeaderCellDelegate : BaseViewHolderAdapter<ScheduleHeaderCell>(R.layout.cell_schedule_header)
