/*
 * Binds a survey single-choice cell: a title plus a RadioGroup that is rebuilt with one radio
 * button per answer on every bind. When the renderer is enabled, a SurveySingleSelectListener
 * reports choices and the title colour follows the cell's error state. When it is disabled, the
 * group is switched off and has no listener.
 */
package unnamed

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_survey_single_select.view.*

import ru.avapeter.selfservice.R

class SurveySingleSelectRenderer(@JvmField val enabled: Boolean = true) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_survey_single_select) {

    /**
     * Assumes the item is a SurveySingleSelectItem; any other Countable fails the cast.
     */
    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        val cell = item as SurveySingleSelectItem
        with(viewHolder.itemView) {
            surveySingleSelectTitle.text = cell.title

            // The listener is removed before the views are cleared and re-added, so rebuilding a
            // recycled row, including adding a pre-checked button, does not report a choice
            // through a listener from an earlier bind.
            surveySingleSelectRadioGroup.setOnCheckedChangeListener(null)
            surveySingleSelectRadioGroup.removeAllViews()
            val inflater: LayoutInflater = LayoutInflater.from(context)

            for ((index, answer) in cell.answers.withIndex()) {
                inflater
                    .inflate(
                        R.layout.view_survey_single_select_radio_button,
                        surveySingleSelectRadioGroup,
                        false
                    )
                    .let { it as AppCompatRadioButton }
                    .also { button ->
                        button.id = index

                        // The button id is its position in answers, while the initial check
                        // compares selectedIndex with the answer's own id; with answer ids 5 and 7
                        // and selectedIndex 7, the second button, whose id is 1, starts checked.
                        if (cell.selectedIndex == answer.id) {
                            button.isChecked = true
                        }

                        button.text = answer.text

                        surveySingleSelectRadioGroup.addView(button)
                    }
            }

            // The listener receives the cell, this renderer and the row view. The error style is
            // applied only on this enabled path, so a disabled cell keeps whatever title colour it
            // last had.
            if (enabled) {
                surveySingleSelectRadioGroup.isEnabled = true

                surveySingleSelectRadioGroup
                    .setOnCheckedChangeListener(SurveySingleSelectListener(cell, this@SurveySingleSelectRenderer, this))

                applyErrorStyle(cell, surveySingleSelectTitle)
            } else {
                surveySingleSelectRadioGroup.setOnCheckedChangeListener(null)

                surveySingleSelectRadioGroup.isEnabled = false
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyErrorStyle(cell: SurveySingleSelectItem, titleView: AppCompatTextView) {
            // The cell is refreshed only when an error is present on entry. hasError is read again
            // after refresh, so a cleared error restores the body colour.
            if (cell.hasError) {
                cell.refresh()
            }

            titleView.setTextColor(ContextCompat.getColor(titleView.context,
                when {
                    cell.hasError -> R.color.text_error
                    else -> R.color.text_body
                }
            ))
        }
    }
}
