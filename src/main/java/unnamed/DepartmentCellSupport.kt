package unnamed

import androidx.recyclerview.widget.RecyclerView

// Names the contacts screen's department row uses for what DepartmentCell has under other names.

val DepartmentCell.departmentId get() = id

val DepartmentCell.entranceLinkHow get() = howGetEntranceLink

/**
 * A row click that is not a selection passes the row's adapter position on; a holder no longer in
 * the list (no position) reports nothing.
 */
fun CellViewHolder.handleMapClick(onMapClick: ValueFunction<Int, Unit>) {
    val position = bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION) onMapClick(position)
}
