/*
 * Binds a summary section card. The title is used as both the card's text and its content
 * description, and the card also shows an icon and either a new-results badge or an optional
 * caption. The click listener is registered once per holder, and handleItemClick passes the
 * clicked item to onItemClick at click time. bindBadge is shared by the full bind and the
 * HasNewResults payload path, so a badge change can be applied without setting the title and icon
 * again.
 */
package ru.syrivel.lk.summary.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.SectionCell
import unnamed.handleItemClick
import unnamed.StringUtils.isNotEmpty as hasText
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class SummarySectionCellDelegate(private val onItemClick: (Int) -> Unit) : BaseViewHolderAdapter<SectionCell>(
    R.layout.cell_summary_section
) {
    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.itemView.setOnClick { viewHolder.handleItemClick(onItemClick) }
    }

    override fun onBindCell(cell: SectionCell, viewHolder: CellViewHolder) {
        val title = cell.title
        viewHolder.itemView.findViewById<CardView>(R.id.summarySectionContainer).apply { contentDescription = title }
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.nameTextView).setText(title)
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.iconImageView).setImageResource(cell.iconResId)

        bindBadge(viewHolder, cell)
    }

    /**
     * When hasNewResults is true, the badge shows and the caption is hidden even if it has text.
     * Otherwise the badge is hidden and the caption shows only when hasText(caption) holds.
     */
    fun bindBadge(viewHolder: CellViewHolder, cell: SectionCell) {
        if (cell.hasNewResults) {
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.newResultsBadge).setVisible()
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).setGone()
        } else {
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.newResultsBadge).setGone()
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).apply {
                val caption = cell.caption
                setVisibleIf(hasText(caption))
                setText(caption)
            }
        }
    }

    override fun onBindViewHolderWithPayloads(cell: SectionCell, viewHolder: CellViewHolder, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                is HasNewResults -> {
                    bindBadge(viewHolder, cell)
                }
            }
        }

        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }

    /**
     * Marker payload that re-runs only bindBadge for the cell.
     */
    object HasNewResults
}
