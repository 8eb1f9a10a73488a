/*
 * Binds a ZeroDataItem to the zero-data cell layout. Click handlers are attached once, when a
 * holder is created. Each bind sets the cell's minimum height and its icon and text resources,
 * then optionally posts a follow-up task for the item view.
 */
package unnamed

import renrerel.kotlin.common.DO_NOTHING
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.ZeroDataView
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setOnClick

class ZeroDataCell3
constructor(
    private val animate: Boolean = true,
    private val minHeight: Int = 300,
    private val onButtonClickListener: () -> Unit,
    private val onSecondaryButtonClickListener: () -> Unit = DO_NOTHING
) : BaseViewHolderAdapter<ZeroDataItem>(R.layout.cell_zero_data) {

    // Listeners are set here rather than in onBindCell, so each holder gets them only once.
    override fun onViewHolderCreated(holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).run {
            button.setOnClick(onButtonClickListener)
            secondaryButton.setOnClick(onSecondaryButtonClickListener)
        }
    }

    override fun onBindCell(cell: ZeroDataItem, holder: CellViewHolder) {
        holder.itemView.run {
            // minHeight is given in dp and is converted to pixels by dpToPx before use.
            minimumHeight = dpToPx(minHeight)

            (holder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).apply {
                setContent(
                    iconResId = cell.iconRes,
                    titleResId = cell.titleRes,
                    contentResId = cell.subtitleRes,
                    buttonResId = cell.buttonRes,
                    secondaryButtonResId = cell.actionRes,
                    args = cell.args
                )
            }

            if (animate)
                post(ViewUpdateTask(this))
        }
    }
}
