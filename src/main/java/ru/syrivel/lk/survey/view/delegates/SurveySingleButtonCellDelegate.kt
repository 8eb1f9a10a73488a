/*
 * Binds a survey row that behaves like a single check button. It shows an optional description and
 * the button text, then styles the icon, background and text colour from the item's checked value
 * through applyStyle. With isPrimary, a tap flips checked, restyles the row and stores the new
 * value through updateValue. Otherwise the row is disabled and its click is cleared, but it is
 * still styled from checked. applyStyle lives in the companion and needs only a CellViewHolder.
 */
package ru.syrivel.lk.survey.view.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SurveySingleButtonItem
import unnamed.clearClick
import unnamed.getColor
import unnamed.getDrawable
import unnamed.setOnClick
import unnamed.setVisibleWithCallback

/**
 * isPrimary defaults to true. Passing false makes every row bound by this instance read-only.
 */
class SurveySingleButtonCellDelegate(private val isPrimary: Boolean = true) :
        BaseViewHolderAdapter<Countable>(R.layout.cell_survey_single_button_cell) {
    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        val singleButtonItem = item as SurveySingleButtonItem
        viewHolder as CellViewHolder
        val root = viewHolder.itemView

        // The description is made visible only when it is neither null nor empty, and its text is
        // assigned inside the callback.
        root.findViewById<AppCompatTextView>(R.id.surveySingleButtonDescription).let { field ->
            field.setVisibleWithCallback(
                    !singleButtonItem.description.isNullOrEmpty()
            ) {
                root.findViewById<AppCompatTextView>(R.id.surveySingleButtonDescription).text = singleButtonItem.description
            }
        }

        root.findViewById<AppCompatTextView>(R.id.surveySingleButtonText).text = singleButtonItem.buttonText

        // The style is applied from the stored checked value on every bind, so a recycled view
        // matches the item it now shows before any tap.
        applyStyle(viewHolder, singleButtonItem.checked)
        if (isPrimary) {
            root.findViewById<LinearLayoutCompat>(R.id.surveySingleButtonView).setOnClick {
                // checked is read at tap time, not bind time. The style and the stored value both
                // receive the same flipped value, applied in that order, to this same row.
                (!singleButtonItem.checked).let {
                    applyStyle(viewHolder, it)
                    singleButtonItem.updateValue(it)
                }
            }
        } else {
            // A non-primary row is disabled and has its click cleared, so it only displays the
            // style applied above.
            root.findViewById<LinearLayoutCompat>(R.id.surveySingleButtonView).let {
                it.isEnabled = false
                it.clearClick()
            }
        }
    }

    companion object {
        /**
         * With isActive true, the row gets the white sparkles icon, the green background and white
         * text. With false, it gets the plain sparkles icon, the transparent background and black
         * text. For example, tapping an unchecked primary row calls this with true, so the row
         * turns green.
         */
        fun applyStyle(holder: CellViewHolder, isActive: Boolean) {
            holder.itemView.let {
                if (isActive) {
                    it.findViewById<AppCompatImageView>(R.id.surveySingleButtonIcon)
                            .setImageDrawable(it.getDrawable(R.drawable.ic_sparkles_white))
                    it.findViewById<LinearLayoutCompat>(R.id.surveySingleButtonView)
                            .background = it.getDrawable(R.drawable.bg_button_survey_green)
                    it.findViewById<AppCompatTextView>(R.id.surveySingleButtonText)
                            .setTextColor(it.getColor(R.color.white))
                } else {
                    it.findViewById<AppCompatImageView>(R.id.surveySingleButtonIcon)
                            .setImageDrawable(it.getDrawable(R.drawable.ic_sparkles))
                    it.findViewById<LinearLayoutCompat>(R.id.surveySingleButtonView)
                            .background = it.getDrawable(R.drawable.bg_button_transparent_survey)
                    it.findViewById<AppCompatTextView>(R.id.surveySingleButtonText)
                            .setTextColor(it.getColor(R.color.black))
                }
            }
        }
    }
}
