/*
 * Binds a checkbox question cell by showing the item's description and applying its checked flag
 * to the checkbox. In editable mode, each change of the checkbox's activated state is passed to
 * the item's updateValue. Otherwise the checkbox is left unwired and is shown non-clickable. On
 * recycle the checkbox's activatedStateListener is cleared before the holder is reused.
 */
package ru.syrivel.lk.survey.view.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.CustomCheckBox
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.CheckboxQuestionCell
import unnamed.BaseViewHolderAdapter

class SurveyCheckBoxCellDelegate(private val editable: Boolean = true): BaseViewHolderAdapter<Countable>(R.layout.cell_survey_checkbox_question) {

    override fun onBindCell(item: Countable, rv: RecyclerView.ViewHolder) {
        val cheboksariItem = item as CheckboxQuestionCell
        val sch            = rv as CellViewHolder

        val root = sch.itemView

        val questionTV = root.findViewById<AppCompatTextView>(R.id.questionTextView)
        questionTV.text = cheboksariItem.description

        val cheboksari = root.findViewById<CustomCheckBox>(R.id.agreementCheckbox)
        cheboksari.setActivatedState(cheboksariItem.checked)
        if(editable) {
            cheboksari.resetAppearance()
            cheboksari.setOnChangeActivatedStateListener { success ->
                cheboksariItem.updateValue(success)
            }
        } else {
            // Read-only mode attaches no listener, so the item keeps the value it was bound with.
            cheboksari.isClickable = false
            cheboksari.setImageResource(R.drawable.ic_disabled_checkbox_selector)
            cheboksari.background = null
        }
    }

    override fun onViewRecycled(rv: CellViewHolder) {
        val sch = rv as CellViewHolder
        // The lookup is by the same view id used in onBindCell, so the listener is cleared on the
        // checkbox that was actually bound.
        sch.itemView.findViewById<CustomCheckBox>(R.id.agreementCheckbox)
            .also { cheboksari ->
                cheboksari.activatedStateListener = null
            }
        super.onViewRecycled(sch)
    }
}
