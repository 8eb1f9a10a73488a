/*
 * Binds an empty-state cell to a ZeroDataView. Click handlers are wired once, when the view holder
 * is created. Each bind sets the cell's minimum height, fills the view from a ZeroDataItem and, if
 * requested, posts a ViewRefreshTask.
 */
package unnamed

import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.ZeroDataView
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setOnClick

class ZeroDataCell(
    val applyBottomInset: Boolean,
    @Dimension(unit = Dimension.DP) val minHeightDp: Int,
    val secondaryButtonListener: (() -> Unit)?,
    val onBottomButtonClickListener: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_zero_data_for_empty_slot) {


    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        (viewHolder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).button.setOnClick(onBottomButtonClickListener)
        (viewHolder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).secondaryButton.setOnClickListener(secondaryButtonListener?.let { action -> View.OnClickListener { action() } })
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        cell as ZeroDataItem
        viewHolder as CellViewHolder

        val context = viewHolder.itemView.context
        viewHolder.itemView.minimumHeight = context.dpToPx(minHeightDp)
        (viewHolder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).setContent(cell.iconRes,
                cell.titleRes,
                cell.subtitleRes,
                cell.buttonRes,
                cell.actionRes,
                cell.args)

        // The task is posted to the item view's message queue, so it runs after this bind returns
        // rather than during it.
        if (applyBottomInset) {
            viewHolder.itemView.post(ViewRefreshTask(viewHolder.itemView))
        }
    }
}
