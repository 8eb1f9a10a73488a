/*
 * Adapter delegate for PostCovidCellLayout cells. Binding finds the card layout in the holder's
 * view and calls setOnClick with null, using nothing from the cell.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

/**
 * Делегат для [PostCovidCellLayout]
 */
internal class PostcovidCardDelegate protected constructor() :
	AbstractColorCellAdapterDelegate<PostCovidCellLayout>(0) {
	override fun bindItem(cell: PostCovidCellLayout, viewHolder: RecyclerView.ViewHolder) {
		val holder = viewHolder as CellViewHolder<PostCovidCellLayout>
		holder.itemView.findViewById<ConstraintLayout>(R.id.dashboardPostcovidCard).setOnClick(
			null
		)
	}
}
