package unnamed

/** The header in front of the schedule list's slots (ScheduleViewModel, ScheduleCellsMapper). */
class ScheduleHeaderCell : CellItem {
    // The header's layout id is lost; 0 stands for it.
    override fun count(): Int = 0
}
