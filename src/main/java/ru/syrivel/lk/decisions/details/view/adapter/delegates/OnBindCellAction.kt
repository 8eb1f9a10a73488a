/*
 * A click callback bound to one survey button cell; invoking it asks the delegate to start a
 * survey triggered by that cell's title.
 */
package ru.syrivel.lk.decisions.details.view.adapter.delegates

import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.DecisionSurveyButtonCell

internal class OnBindCellAction(
    private val delegate: DecisionMedicalStuffSurveyCellDelegate,
    private val cell: DecisionSurveyButtonCell
) : () -> Unit {
    override fun invoke() = delegate.onSurveyClick(SurveyTrigger(cell.title))
}
