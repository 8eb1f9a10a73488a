/*
 * Result button cell whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class QuestionnaireResultButtonCell : Countable {
  override fun count() = R.layout.cell_appointment_questionnaire_result_action_button
}
