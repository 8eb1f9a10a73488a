package unnamed

import android.view.View
import android.view.ViewGroup

/** The dashboard's SpacerItem: it names no layout (0), so its cell is an empty view. */
class SpacerCellDelegate : LayoutItem<SpacerItem, CellViewHolder>(0) {
    override fun onCreateViewHolder(parent: ViewGroup): CellViewHolder = CellViewHolder(View(parent.context))
}
