/*
 * Binds the banner cell: it joins three string resources into one text, attaches spans at computed
 * offsets and at a pattern match, sets the text on the cell's text view and wires the close
 * button. The short info and the "more" label come first, and a contact-centre line ending in the
 * service phone comes last. The three constructor lambdas are the only way the cell reports taps.
 */
package ru.syrivel.lk.appointments.make.patients.view.adapter.delegates

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import renrerel.kotlin.common.enableLinkMovement

import ru.avapeter.selfservice.R

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.CovidBannerCell
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.SpannableUtils
import unnamed.SpannableHelper.Companion.spanRangeAll
import unnamed.setOnClick
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.SpannableHelper.Companion.spanRange

class CovidBannerCellDelegate(
    val cellTextProvider: () -> Unit,
    val onCloseClick: () -> Unit,
    val phoneLinkFactory: (String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_covid_banner) {

    /**
     * Both casts throw ClassCastException unless the item is a CovidBannerCell and the holder a
     * CellViewHolder.
     */
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val covidItem = item as CovidBannerCell
        val holderView = (holder as CellViewHolder).itemView
        val covidTextView = holderView.findViewById<AppCompatTextView>(R.id.covidTextView)
        covidTextView.enableLinkMovement()

        val shortInfoMoreText =
            holderView.context.getString(R.string.covid_banner_short_info_button_more)
        val shortInfoText = holderView.context.getString(R.string.covid_banner_short_info)
        val contactCenterText = holderView.context.getString(
            R.string.covid_banner_short_info_contact_center, covidItem.servicePhone
        )

        // With a 10-char shortInfoText and a 4-char "more" label, this is 15 chars long, so the
        // button range 10..15 covers the joining space plus the label.
        val shortInfoFullText = "$shortInfoText $shortInfoMoreText"
        val fullText = "$shortInfoFullText $contactCenterText"
        // This single span instance is attached twice below, once by offset and once by pattern
        // match.
        val linkSpan = SpannableUtils.createLinkSpan(
            holderView.context,
            phoneLinkFactory,
            covidItem.servicePhone
        )

        val result = SpannableString.valueOf(fullText)
        // The innermost call runs first: zero-width spaces get the 28dp size, then the button
        // range, then the trailing phone range, and last the first phone-pattern match.
        spanFirstMatch(
            spanRange(
                spanRange(
                    spanRangeAll(result, AbsoluteSizeSpan(28, true), "\u200b", false),
                    SpannableUtils.createActionButton(holderView.context, cellTextProvider),
                    shortInfoText.length,
                    shortInfoFullText.length
                ),
                linkSpan,
                fullText.length - covidItem.servicePhone.length,
                fullText.length
            ),
            linkSpan,
            holderView.context.getString(R.string.phone_number_pattern)
        )

        holderView.findViewById<AppCompatTextView>(R.id.covidTextView).text = result

        holderView.findViewById<AppCompatImageButton>(R.id.covidCloseButton)
            .setOnClick {
                onCloseClick()
            }
    }
}
