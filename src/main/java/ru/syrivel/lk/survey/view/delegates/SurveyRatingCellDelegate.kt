/*
 * RecyclerView delegate for survey rating cells, which show a title, an optional description and
 * one of two six-button radio groups. Full binds and payload rebinds both go through bindCell. In
 * interactive mode, bindCell shows the editable group with the stored rating checked and a
 * RatingCheckedListener attached. Otherwise it shows the disabled group with the same rating
 * checked. The listener is detached when the view is recycled.
 */
package ru.syrivel.lk.survey.view.delegates

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.RatingCheckedListener
import unnamed.SurveyRatingCell
import unnamed.setGone
import unnamed.setVisible
import unnamed.setVisibleWithCallback
import unnamed.toPixels

/**
 * interactive is fixed per adapter instance and decides, on every bind, which radio group is
 * shown.
 */
class SurveyRatingCellDelegate(val interactive: Boolean = true) : BaseViewHolderAdapter<Countable>(R.layout.cell_survey_rating) {

    /** Payload that requests a rebind of the rating cell. */
    object RatingPayload

    override fun onBindViewHolderWithPayloads(item: Countable, viewHolder: CellViewHolder, payloads: List<Any>) {
        val cell = item as SurveyRatingCell
        val holder = viewHolder as CellViewHolder

        // Each RatingPayload triggers a full bindCell, so two such payloads bind twice. Other
        // payload types are skipped here, but the whole list still goes to the base class.
        payloads.forEach {
            when (it) {
                is RatingPayload -> {
                    bindCell(cell, holder)
                }
            }
        }

        super.onBindViewHolderWithPayloads(cell, holder, payloads)
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        bindCell(item as SurveyRatingCell, viewHolder as CellViewHolder)
    }

    fun bindCell(cell: SurveyRatingCell, holder: CellViewHolder) = holder.itemView.run {
        findViewById<AppCompatTextView>(R.id.surveyRatingTitleTextView).apply {
            text = cell.title
            val color = if (cell.hasError) R.color.text_error else R.color.text_body
            setTextColor(context.toPixels(color))
        }
        // Visibility follows whether the description is non-empty. The text itself is set inside
        // the callback.
        findViewById<AppCompatTextView>(R.id.surveyRatingDescriptionTextView).setVisibleWithCallback(cell.description.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.surveyRatingDescriptionTextView).text = cell.description
        }
        if (interactive) {
            findViewById<RadioGroup>(R.id.surveyRatingRadioGroupDisabled).setGone()
            findViewById<RadioGroup>(R.id.surveyRatingRadioGroup).setVisible()
            // Stored values 1 to 6 map to the six buttons in order; any other value clears the
            // group's current check.
            val initialCheck = when (cell.readValue()) {
                1 -> R.id.smileBigSadRadioButton
                2 -> R.id.smileSadRadioButton
                3 -> R.id.smileThinkingRadioButton
                4 -> R.id.smileRadioButton
                5 -> R.id.bigSmileRadioButton
                6 -> R.id.smileInLoveRadioButton
                else -> null
            }
            // Example: a stored value of 3 checks the thinking button, while 0 clears the group so
            // that a reused view keeps no earlier check.
            if (initialCheck != null) {
                findViewById<RadioGroup>(R.id.surveyRatingRadioGroup).check(initialCheck)
            } else {
                findViewById<RadioGroup>(R.id.surveyRatingRadioGroup).clearCheck()
            }
            // The listener is attached after the initial check, so setting the stored value does
            // not pass through this new listener.
            findViewById<RadioGroup>(R.id.surveyRatingRadioGroup).setOnCheckedChangeListener(RatingCheckedListener(cell, this, this@SurveyRatingCellDelegate))
        } else {
            // Read-only mode shows the disabled radio group without a listener
            findViewById<RadioGroup>(R.id.surveyRatingRadioGroup).setGone()
            findViewById<RadioGroup>(R.id.surveyRatingRadioGroupDisabled).setVisible()
            val initialCheck = when (cell.readValue()) {
                1 -> R.id.smileBigSadRadioButtonDisabled
                2 -> R.id.smileSadRadioButtonDisabled
                3 -> R.id.smileThinkingRadioButtonDisabled
                4 -> R.id.smileRadioButtonDisabled
                5 -> R.id.bigSmileRadioButtonDisabled
                6 -> R.id.smileInLoveRadioButtonDisabled
                else -> null
            }
            if (initialCheck != null) {
                findViewById<RadioGroup>(R.id.surveyRatingRadioGroupDisabled).check(initialCheck)
            } else {
                findViewById<RadioGroup>(R.id.surveyRatingRadioGroupDisabled).clearCheck()
            }
        }
        Unit
    }

    override fun onViewRecycled(viewHolder: CellViewHolder) {
        val holder = viewHolder as CellViewHolder
        // Clearing the listener stops it, and the cell it holds, from reacting to check changes
        // after the view is reused.
        holder.itemView.findViewById<RadioGroup>(R.id.surveyRatingRadioGroup).setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }
}
