package unnamed

import ru.syrivel.lk.chat.conversation.view.adapter.delegates.ChatConversationSurveyCellDelegate
import ru.syrivel.lk.chat.conversation.view.adapter.delegates.PatientMessageCellDelegate
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

/**
 * Binds each chat cell type to its delegate; the callbacks passed in are how clicks in those cells
 * reach the caller.
 */
class ChatConversationAdapter(
    onAddChatClicked: Action,
    onNewMessagesLoadRetryClicked: Action,
    onPressAvatar: ValueFunction<Long>,
    onAdminMessageLongClicked: Action,
    onBranchFindRequested: Action,
    onErrorAlertClick: Action,
    onSurveyTriggerClick: ValueFunction<SurveyTrigger>
) : ItemsAdapter(diffCallback = ChatDiffCallback()) {
    init {
        delegates.add(PatientMessageCellDelegate(onPressAvatar))
        delegates.add(ChatDoctorMessageCell())
        delegates.add(ChatAdminMessageCell(onAdminMessageLongClicked, onBranchFindRequested))
        delegates.add(ChatDateHeaderCellDelegate())
        delegates.add(ChatNoticeCell())
        delegates.add(ZeroDataCell3(true, onActionClick = onAddChatClicked))
        delegates.add(ChatSeparatorCell())
        delegates.add(ChatHistoryLoadingErrorCell(onNewMessagesLoadRetryClicked))
        delegates.add(LoadingProgressCell())
        delegates.add(ChatConversationSurveyCellDelegate(onErrorAlertClick, onSurveyTriggerClick))
    }

    /**
     * Скрывает сообщения с опросами
     * */
    fun filterItems() {
        // Builds a new list without survey cells and submits it; all other items keep their order.
        val filteredItems = items.filterNot { it is ChatSurveyCell }
        submitItems(filteredItems)
    }
}
