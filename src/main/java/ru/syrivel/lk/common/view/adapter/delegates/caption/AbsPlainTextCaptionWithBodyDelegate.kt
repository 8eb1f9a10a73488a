/*
 * Base adapter delegate that fills one caption-and-body layout: it shows or hides the caption,
 * renders the body as HTML and applies spacing chosen by the compact flag. The spacing values are
 * resolved in onViewHolderCreated and kept in fields on the delegate, so onBindCell depends on
 * creation having run first. Subclasses narrow which items match through isForItem.
 */
package ru.syrivel.lk.common.view.adapter.delegates.caption

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import renrerel.kotlin.common.setHtmlText
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PlainTextCaptionWithBodyCell2
import unnamed.ValueFunction
import unnamed.getDimensionPx
import unnamed.invokeWithAdapterPosition
import unnamed.setMarginsRelative
import unnamed.setOnClick
import unnamed.setVisible

abstract class AbsPlainTextCaptionWithBodyDelegate<T : PlainTextCaptionWithBodyCell2>(
    val compact: Boolean,
    val fullScreenListener: ValueFunction<Int, Unit>?,
) : BaseViewHolderAdapter<T>(R.layout.cell_plain_text_caption_with_body_with_buttons) {

    // Resolved once per view holder from the compact/default dimension resources
    var toggleTopMargin = 0
    var verticalPadding = 0

    private val boldContent: Boolean = false

    override fun onViewHolderCreated(holder: CellViewHolder) {
        // compact selects the smaller padding and toggle-margin resource pair. Both fields live on
        // the delegate rather than the holder, so each holder creation overwrites them with the
        // same values.
        val verticalPaddingRes = when {
            compact -> R.dimen.cell_plain_text_with_caption_vertical_padding_compact
            else -> R.dimen.cell_plain_text_with_caption_vertical_padding_default
        }
        val fullScreenToggleRes = when {
            compact -> R.dimen.cell_plain_text_with_caption_fullscreen_toggle_top_margin_compact
            else -> R.dimen.cell_plain_text_with_caption_fullscreen_toggle_top_margin_default
        }
        holder.itemView.apply {
            verticalPadding = context.getDimensionPx(verticalPaddingRes)
            toggleTopMargin = context.getDimensionPx(fullScreenToggleRes)
            // Tapping the whole row reports its adapter position to fullScreenListener; when that
            // listener is null the tap does nothing.
            setOnClick { fullScreenListener?.let { invokeWithAdapterPosition(holder, it) } }
        }
    }

    override fun onBindCell(cell: T, holder: CellViewHolder) {
        // An empty caption is set to GONE so it takes no space. A non-empty caption is made
        // visible again because a recycled holder may still have it hidden.
        if (cell.caption.isNotEmpty()) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).setVisible()
            holder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).text =
                cell.caption
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).visibility =
                View.GONE
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.contentTextView)
            .setHtmlText(cell.content)

        if (boldContent) holder.itemView.findViewById<AppCompatTextView>(R.id.contentTextView)
            .setTypeface(Typeface.DEFAULT_BOLD)

        holder.itemView.apply {
            // Only dismissible cells accept row taps, so the listener set at creation fires only
            // for them.
            isClickable = cell.dismissible

            // verticalPadding becomes the row's bottom padding, the caption's top padding and the
            // arrow's top margin. It stays 0 until onViewHolderCreated has resolved it.
            setPadding(paddingLeft, paddingTop, paddingRight, verticalPadding)
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).apply {
            setPadding(paddingLeft, verticalPadding, paddingRight, paddingBottom)
        }

        holder.itemView.findViewById<AppCompatImageButton>(R.id.collapsingArrowImageView)
            .setMarginsRelative(top = verticalPadding)

        holder.itemView.findViewById<AppCompatImageButton>(R.id.toggleFullScreenImageView)
            .setMarginsRelative(top = toggleTopMargin)
    }

    /**
     * All caption cells share one layout; a subclass narrows here which of them it binds.
     */
    open fun isForItem(item: Countable, items: List<Countable>): Boolean = true

    /**
     * An item matches only when both the base type check and isForItem accept it.
     */
    override fun isForViewType(item: Countable, items: MutableList<Countable>, position: Int): Boolean =
        super.isForViewType(item, items, position) && isForItem(item, items)

}
