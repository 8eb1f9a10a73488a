/*
 * Caption delegate for expandable cells: it is always compact, hides the full-screen toggle and
 * lets the arrow button report the tapped position to fullScreenListener2. The arrow shows the
 * collapse image when cell.dismissible is true and the expand image otherwise. It is redrawn on a
 * full bind, or on its own when an ArrowPayload arrives.
 */
package ru.syrivel.lk.common.view.adapter.delegates.caption

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ExpandablePlainTextCaptionWithBodyCell
import unnamed.ValueFunction
import unnamed.invokeWithAdapterPosition
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class ExpandablePlainTextCaptionWithBodyDelegate(
    val fullScreenListener2: (Int) -> Unit,
) : AbsPlainTextCaptionWithBodyDelegate<ExpandablePlainTextCaptionWithBodyCell>(
    compact = true,
    fullScreenListener = null,
) {

    // Payload that refreshes only the expand/collapse arrow
    object ArrowPayload

    /**
     * Both drawables are loaded in onViewHolderCreated; binding before any holder exists would
     * throw, because they are lateinit.
     */
    lateinit var expandDrawable: Drawable
    lateinit var collapseDrawable: Drawable

    /**
     * The base bind runs first, so caption, content and spacing are in place before the arrow
     * image is chosen.
     */
    override fun onBindCell(cell: ExpandablePlainTextCaptionWithBodyCell, holder: CellViewHolder) {
        super.onBindCell(cell, holder)

        holder.itemView.findViewById<AppCompatImageButton>(R.id.collapsingArrowImageView)
            .setImageDrawable(
                if (cell.dismissible) collapseDrawable
                else expandDrawable
            )
    }

    override fun onBindViewHolderWithPayloads(
        cell: ExpandablePlainTextCaptionWithBodyCell,
        holder: CellViewHolder,
        payloads: List<Any>,
    ) {
        // Only ArrowPayload has an effect here; any other payload is ignored, so a partial bind
        // refreshes nothing else in the cell.
        payloads.forEach {
            when (it) {
                is ArrowPayload -> {
                    holder as CellViewHolder
                    holder.itemView.findViewById<AppCompatImageButton>(R.id.collapsingArrowImageView)
                        .setImageDrawable(
                            if (cell.dismissible) collapseDrawable
                            else expandDrawable
                        )
                }
            }
        }
    }

    /**
     * This skips the base class check and matches on the cell type alone.
     */
    override fun isForViewType(item: Countable, items: MutableList<Countable>, position: Int): Boolean {
        return isForItem(item as Countable, items)
    }

    override fun isForItem(item: Countable, cells: List<Countable>): Boolean {
        return item is ExpandablePlainTextCaptionWithBodyCell
    }

    override fun onViewHolderCreated(holder: CellViewHolder) {
        super.onViewHolderCreated(holder)
        // The layout's full-screen toggle is hidden here. Because fullScreenListener is null, the
        // row tap set up by the base class does nothing.
        holder.itemView.findViewById<AppCompatImageButton>(R.id.toggleFullScreenImageView)
            .setGone()
        holder.itemView.run {
            expandDrawable = context.getDrawable(R.drawable.ic_arrow_expand) as Drawable
            collapseDrawable = context.getDrawable(R.drawable.ic_arrow_collapse) as Drawable

            findViewById<AppCompatImageButton>(R.id.collapsingArrowImageView).apply {
                contentDescription =
                    this@run.context.getString(R.string.accessibility_analysis_expand_or_collapse)
            }

            holder.itemView.findViewById<AppCompatImageButton>(R.id.collapsingArrowImageView)
                .apply {
                    setVisible()
                    // The arrow tap passes the holder's adapter position to fullScreenListener2,
                    // taking the place of the base row tap.
                    setOnClick { invokeWithAdapterPosition(holder, fullScreenListener2) }
                }
        }
    }
}
