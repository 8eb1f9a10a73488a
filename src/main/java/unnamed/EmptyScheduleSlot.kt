/*
 * Describes the list cell shown for a week with no schedule slots, with fixed text, icon and
 * layout resources and an empty slot list.
 */
package unnamed

import ru.avapeter.selfservice.R

/**
 * endColumn is kept but not used in value, so two slots with the same startColumn get the same
 * value.
 */
class EmptyScheduleSlot (
    val startColumn: Int?,
    val endColumn: Int?,
) : ZeroDataCell, ListItem {
    val slots: List<StringArg> = emptyList()

    val emptyTextRes: Int = R.string.schedule_for_empty_week
    val placeholderRes: Int? = null
    val emptyIconRes: Int = R.drawable.ic_empty_schedule

    // Item id derived from the start column
    override val value: Any = HashUtils.hashOf(null) - 31782826 + HashUtils.hashOf(startColumn)
    override val layout: Int = R.layout.cell_zero_data_for_empty_slot_in_this_week
}
