/*
 * Binds the survey's send-button row. The warning text's visibility follows the cell's isVisible
 * flag. The button gets the label and click handler passed to this delegate. isEnabled changes
 * only the button's text appearance and background, and the click handler is attached in both
 * cases.
 */
package ru.syrivel.lk.survey.view.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SurveySendButtonCell
import unnamed.setOnClick
import unnamed.setVisibleOrInvisible

class SurveySendButtonCellDelegate(
    val sendButtonText: String,
    val onSendClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_survey_send_button) {
    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // The item must be a SurveySendButtonCell and the holder a CellViewHolder; otherwise these
        // casts throw ClassCastException.
        val surveySendButtonCell = item as SurveySendButtonCell
        val holder = viewHolder as CellViewHolder

        (holder.itemView.findViewById<AppCompatTextView>(R.id.surveySendReviewWarning))
                .setVisibleOrInvisible(surveySendButtonCell.isVisible)
        (holder.itemView.findViewById<AppCompatButton>(R.id.surveySendReviewButton)).let { button ->
            button.text = sendButtonText
            // The handler belongs to the delegate, not the cell, so every row bound by this
            // instance invokes the same onSendClick.
            button.setOnClick { onSendClick() }

            // Both branches set the text appearance and the background, so a recycled view never
            // keeps the style from an earlier binding.
            if (surveySendButtonCell.isEnabled) {
                button.setTextAppearance(holder.itemView.context, R.style.ButtonPrimary)
                button.setBackgroundResource(R.drawable.bg_button_primary)
            } else {
                button.setTextAppearance(holder.itemView.context, R.style.ButtonDisabled)
                button.setBackgroundResource(R.drawable.bg_button_disabled)
            }
        }
    }
}
