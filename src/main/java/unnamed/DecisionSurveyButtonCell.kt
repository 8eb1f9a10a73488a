/*
 * A survey button list item that carries a title; count() reports its layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

class DecisionSurveyButtonCell(
    val title: String
) : Countable {
    val layoutId = R.layout.cell_decision_medical_stuff_survey_button

    override fun count(): Int = layoutId
}
