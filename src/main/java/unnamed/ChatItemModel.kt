package unnamed

import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

data class ChatItemModel(
    val itemId: Long,
    val doctor: DoctorInfo2,
    val status: ChatStatusModel,
    val unreadMessageCount: Long,
    val latestMessage: String,
    var surveyTrigger: String?
) {
    /**
     * Prints surveyTrigger as a SurveyTrigger instead of the raw string; a null
     * trigger prints as null.
     */
    override fun toString(): String {
        return "ChatItemModel(id=$itemId, doctor=$doctor, status=$status, unreadMessageCount=$unreadMessageCount, latestMessage=$latestMessage, surveyTrigger=${surveyTrigger?.let { SurveyTrigger(it).toString() }})"
    }
}
