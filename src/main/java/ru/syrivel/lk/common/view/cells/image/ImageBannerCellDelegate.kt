/*
 * Binds ImageBannerCell data into the image view of the cell_image_banner layout and reports taps
 * on a row. The click listener is attached once per holder when it is created, and the adapter
 * position is read at tap time. Binding sets the image, the transition name and the margins, which
 * are converted from dp to pixels.
 */
package ru.syrivel.lk.common.view.cells.image

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ViewUtils2.applyMarginsRelative
import unnamed.dpToPx
import unnamed.getTransitionPair
import unnamed.setOnClick

class ImageBannerCellDelegate(
    private val onItemClick: (position: Int, transitionPair: Pair<View, String>) -> Unit
) : BaseViewHolderAdapter<ImageBannerCell>(R.layout.cell_image_banner) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.setOnClick {
            val position = holder.bindingAdapterPosition
            // A holder that is detached or pending layout reports NO_POSITION, and the tap is
            // dropped so the callback never receives it.
            if (position == RecyclerView.NO_POSITION) return@setOnClick

            val imageHolder = holder.itemView.findViewById<AppCompatImageView>(R.id.imageBannerHolder)
            onItemClick(position, imageHolder.getTransitionPair())
        }
    }

    override fun onBindCell(cellData: Countable, holder: RecyclerView.ViewHolder) {
        // The unchecked casts throw if any other cell or holder type is routed to this delegate.
        cellData as ImageBannerCell
        holder as CellViewHolder

        holder.itemView.findViewById<AppCompatImageView>(R.id.imageBannerHolder).apply {
            setImageResource(cellData.imageResource)
            transitionName = cellData.transitionName
            // The margins go on the image view rather than the row, so the defaults inset the
            // image by 16dp at start and end.
            applyMarginsRelative(
                start = dpToPx(cellData.marginStartDp),
                top = dpToPx(cellData.marginTopDp),
                end = dpToPx(cellData.marginEndDp),
                bottom = dpToPx(cellData.marginBottomDp)
            )
        }
    }
}
