package unnamed

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

/**
 * The questionnaire result's action button row: a tap on the row calls onClick.
 */
class SurveyTextCellDelegate(private val onClick: () -> Unit) :
    BaseViewHolderAdapter<QuestionnaireResultButtonCell>(R.layout.cell_appointment_questionnaire_result_action_button) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.setOnClick(onClick)
    }
}
