package unnamed

/**
 * What the schedule list shows (ScheduleViewModel.buildScheduleContent, ScheduleCellsMapper).
 * Empty(0): no slots and no dates; Empty(cells): no slots, but dates, so the calendar is still shown.
 */
sealed class ScheduleContent {

    class Empty private constructor(val code: Int, val cells: List<Countable>) : ScheduleContent() {
        constructor(code: Int) : this(code, emptyList())
        constructor(cells: List<Countable>) : this(0, cells)
    }

    class Content(val topCells: List<Countable>, val cells: List<Countable>) : ScheduleContent()
}
