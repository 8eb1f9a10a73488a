package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

data class ChatSurveyCell(val trigger: SurveyTrigger) : Countable {

    override val layout: Int = R.layout.cell_chat_conversation_survey

    /**
     * Replaces the data-class toString, so logs show ChatConversationSurveyCell, not
     * ChatSurveyCell.
     */
    override fun toString(): String = "ChatConversationSurveyCell(trigger=$trigger)"

}
