package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the holder's adapter position to the click callback. A holder that is no longer bound to
 * a position (NO_POSITION, e.g. while its item is being removed) reports nothing.
 */
fun RecyclerView.ViewHolder.handleItemClick(onItemClick: (Int) -> Unit) {
    val position = bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION) onItemClick(position)
}
