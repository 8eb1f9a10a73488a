package unnamed

import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.DO_NOTHING
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.ZeroDataView

class ZeroDataCell3
constructor(
    private val animate: Boolean = true,
    private val minHeight: Int = 300,
    private val onButtonClickListener: Action1<ClickEvent>,
    private val onSecondaryButtonClickListener: Action1<ClickEvent> = DO_NOTHING
) : LayoutItem(R.layout.cell_zero_data) {

    override fun setListeners(holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).run {
            button.setOnClick(onButtonClickListener)
            // When no secondary handler is given, DO_NOTHING applies.
            secondaryButton.setOnClick(onSecondaryButtonClickListener)
        }
    }

    override fun onBindViewHolder(cell: CellItem, holder: RecyclerView.ViewHolder) {
        // These casts assume only ErrorCell items and CellViewHolder holders reach this layout;
        // anything else throws ClassCastException.
        cell as ErrorCell
        holder as CellViewHolder

        holder.itemView.run {
            // minHeight is in dp and is converted for the device density, so 300 stays the floor
            // on any screen.
            minimumHeight = context.dpToPx(minHeight)

            (holder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).apply {
                setContent(
                    imageResId = cell.iconRes,
                    titleResId = cell.titleRes,
                    textResId = cell.subtitleRes,
                    buttonResId = cell.buttonRes,
                    secondaryButtonResId = cell.actionRes,
                    items =  cell.items
                )
            }

            // The task is scheduled only when animate is true; otherwise the view keeps just its
            // minimum height.
            if (animate)
                ViewTasks.schedule(this, ViewUpdateTask(this))
        }
    }
}
