/*
 * Chat list cell holding a survey trigger; count() returns the survey cell layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R

data class ChatSurveyCell(val trigger: String) : Countable {

    override fun count(): Int = R.layout.cell_chat_conversation_survey

    override fun toString(): String = "ChatConversationSurveyCell(trigger=$trigger)"

}
