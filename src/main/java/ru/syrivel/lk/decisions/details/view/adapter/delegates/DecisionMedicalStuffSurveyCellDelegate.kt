/*
 * Binds the survey button row of a decision's details screen: each item is cast to a survey button
 * cell, and the button's click handler is built from this delegate and that cell.
 */
package ru.syrivel.lk.decisions.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DecisionSurveyButtonCell
import unnamed.setOnClick

internal class DecisionMedicalStuffSurveyCellDelegate(
    val onSurveyClick: (SurveyTrigger) -> Unit,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_decision_medical_stuff_survey_button) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // These casts are unchecked, so an item or holder of any other type throws
        // ClassCastException.
        val cell = item as DecisionSurveyButtonCell
        val viewHolder = holder as CellViewHolder
        viewHolder.itemView.findViewById<AppCompatButton>(R.id.detailDecisionSurveyButton)
            .setOnClick(OnBindCellAction(this, cell))
    }
}
