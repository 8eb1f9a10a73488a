/*
 * Binds a multiple-choice question card: image, title, description with the bold pattern, a
 * next-step button whose text comes from the item, and one checkbox row for each answer. The cell
 * keeps no selection state of its own. Each row's starting check comes from isOptionChecked, and a
 * tap reports to onOptionSelected or onOptionDeselected before it changes the checkbox's look. The
 * answer rows are rebuilt from scratch on every bind, so a recycled view shows only the current
 * item's answers and their current checks.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.CustomCheckBox

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PointsGroup
import unnamed.PostCovidMultiAnswerCell
import unnamed.ResultSupplier
import unnamed.ValueFunction
import unnamed.getDrawable
import unnamed.getString
import unnamed.setOnClick
import unnamed.SpannableHelper.Companion.spanFirstMatch

internal class PostCovidMultiAnswerCellDelegate(
    val nextStepClickListener: () -> Unit,
    val onOptionSelected: ValueFunction<PointsGroup, Unit>,
    val onOptionDeselected: ValueFunction<PointsGroup, Unit>,
    val isOptionChecked: ValueFunction<PointsGroup, Boolean>) :
        BaseViewHolderAdapter<Countable>(R.layout.cell_postcovid_multianswer) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any other Countable type, so the delegate may only be
        // given PostCovidMultiAnswerCell items.
        val cellInfo = item as PostCovidMultiAnswerCell
        holder as CellViewHolder

        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.postcovidImage).setImageDrawable(
                getDrawable(cellInfo.imageRes))

            findViewById<AppCompatTextView>(R.id.postcovidStepTitle)
                .text = getString(cellInfo.titleRes)

            val pattern = getString(R.string.postcovid_span_pattern)

            // The pattern is made bold both as written and with its first letter upper-cased
            findViewById<AppCompatTextView>(R.id.postcovidStepDescription).text = getString(cellInfo.descriptionRes)
                .spanFirstMatch(StyleSpan(Typeface.BOLD), pattern, true)
                .spanFirstMatch(StyleSpan(Typeface.BOLD), pattern.replaceFirstChar { it.uppercase() }, true)

            findViewById<AppCompatButton>(R.id.postcovidMultiAnswerNextStepButton).apply {
                text = getString(cellInfo.buttonTextRes)
                setOnClick(nextStepClickListener)
            }

            val checkboxContainer =
                findViewById<LinearLayoutCompat>(R.id.postcovidMultiAnswerCheckboxContainer)
            // Without this clear, binding a recycled view would add a second set of rows below the
            // ones left by the previous item.
            checkboxContainer.removeAllViews()

            val layoutInflater = LayoutInflater.from(checkboxContainer.context)

            cellInfo.answers.forEach {
                // attachToRoot is false so the row takes the container's layout params, and it is
                // then added by the explicit addView below.
                val checkboxView = layoutInflater.inflate(R.layout.view_postcovid_chekbox_answer, checkboxContainer, false)
                val checkbox = checkboxView.findViewById<CustomCheckBox>(R.id.postcovidCheckbox)
                val description = checkboxView.findViewById<TextView>(R.id.postcovidCheckboxDescription)
                description.text = it.name
                // The checkbox does not take the tap itself; the whole row handles it through
                // CheckboxClickAction, so toggling has one entry point.
                checkbox.isClickable = false
                // The check is read from the outside predicate, not kept in the view, so the right
                // state comes back after scrolling and rebinding.
                checkbox.setActivatedState(isOptionChecked.invoke(it))

                checkboxView.setOnClick(CheckboxClickAction(it, checkbox))

                checkboxContainer.addView(checkboxView)
            }
        }
    }

    /**
     * Toggles from the checkbox's current isActivated: an unchecked row on tap calls
     * onOptionSelected(item) and then sets the checkbox active; a second tap calls
     * onOptionDeselected(item) and clears it. The callback always runs before the visual change.
     */
    private inner class CheckboxClickAction(val item: PointsGroup, val checkBox: CustomCheckBox)
            : () -> Unit {
        override fun invoke() {
            if (checkBox.isActivated) {
                onOptionDeselected.invoke(item)
                checkBox.setActivatedState(false)
            }
            else {
                onOptionSelected.invoke(item)
                checkBox.setActivatedState(true)
            }
        }
    }

}
