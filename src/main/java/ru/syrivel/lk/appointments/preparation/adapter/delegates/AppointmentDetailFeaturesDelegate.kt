/*
 * Binds one appointment-feature cell. The subheader is used both as the visible header and as the
 * item's content description. The content is rendered either as HTML with indented paragraphs or
 * as plain text, depending on expandable. Each text view is then shown only when hasText accepts
 * its text.
 */
package ru.syrivel.lk.appointments.preparation.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView


import ru.avapeter.selfservice.R

import renrerel.kotlin.common.setHtmlText

import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.BaseViewHolderAdapter
import unnamed.FeatureCellModel
import unnamed.SpannableHelper
import unnamed.hasText
import unnamed.ViewUtils2.setVisibleOrGone

/**
 * Делегат для ячейки об особенностях приема
 * */
internal class AppointmentDetailFeaturesDelegate : BaseViewHolderAdapter<Countable>(
    R.layout.cell_appointment_detail_features) {

    /**
     * Both casts are unchecked, so this delegate must only receive FeatureCellModel items in
     * CellViewHolder holders.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val castedItem = cell as FeatureCellModel
        (holder as CellViewHolder).let {
            val subheader = castedItem.subheader
            with(it) {
                itemView.contentDescription = subheader
                with(findCachedViewById(R.id.contentTextView) as AppCompatTextView) {
                    val safeText = castedItem.content
                    if (castedItem.expandable) {
                        // Content is HTML: render it as spannable text with indented paragraphs
                        setHtmlText(safeText, 0, { spannedHtml ->
                            val spannable = SpannableHelper.toSpannableString(
                                spannedHtml.trim())
                            // The indent is a quarter of the text size in pixels, so a 48 px font
                            // gives a 12 px indent.
                            SpannableHelper.indentParagraphs(spannable,
                                ((it.findCachedViewById(R.id.contentTextView) as AppCompatTextView).textSize / 4).toInt())
                            spannable
                        })
                    } else {
                        text = safeText
                    }
                }
                (findCachedViewById(R.id.subheaderTextView) as AppCompatTextView).text = subheader
                (findCachedViewById(R.id.contentTextView) as AppCompatTextView).setVisibleOrGone(castedItem.content.hasText())
                (findCachedViewById(R.id.subheaderTextView) as AppCompatTextView).setVisibleOrGone(subheader.hasText())
            }
        }
    }
}
