/*
 * Builds the chat conversation list adapter by registering one cell delegate per kind of chat item
 * and wiring the screen's click, retry and survey callbacks into those delegates. It can also
 * strip survey cells from the list it currently shows.
 */
package unnamed

import ru.syrivel.lk.chat.conversation.view.adapter.delegates.ChatConversationSurveyCellDelegate
import ru.syrivel.lk.chat.conversation.view.adapter.delegates.PatientMessageCellDelegate
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class ChatConversationAdapter(
    onAddChatClicked: () -> Unit,
    onNewMessagesLoadRetryClicked: () -> Unit,
    onPressAvatar: (Long) -> Unit,
    onAdminMessageLongClicked: () -> Unit,
    onBranchFindRequested: () -> Unit,
    onErrorAlertClick: () -> Unit,
    onSurveyTriggerClick: (SurveyTrigger) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {
    /**
     * Each delegate renders one item type, and each callback passed to the constructor reaches the
     * screen only through the delegate it is handed to here.
     */
    init {
        delegatesManager.addDelegate(PatientMessageCellDelegate(onPressAvatar))
        delegatesManager.addDelegate(ChatDoctorMessageCell())
        delegatesManager.addDelegate(ChatAdminMessageCell(onAdminMessageLongClicked, onBranchFindRequested))
        delegatesManager.addDelegate(ChatDateHeaderCellDelegate())
        delegatesManager.addDelegate(ChatInitialProgressAdapter())
        // The empty-state cell runs onAddChatClicked when its button is pressed.
        delegatesManager.addDelegate(ZeroDataCell3(true, onButtonClickListener = onAddChatClicked))
        delegatesManager.addDelegate(ChatSeparatorCell())
        delegatesManager.addDelegate(ChatHistoryLoadingErrorCell(onNewMessagesLoadRetryClicked))
        delegatesManager.addDelegate(LoadingProgressCell())
        // Survey cells get both the error alert and survey trigger callbacks.
        delegatesManager.addDelegate(ChatConversationSurveyCellDelegate(onErrorAlertClick, onSurveyTriggerClick))
    }

    /**
     * Скрывает сообщения с опросами
     * */
    fun filterItems() {
        // Order is kept: for example, five items containing two ChatSurveyCell entries leave
        // three, and setItems then replaces the whole list with them.
        val filteredItems = items.filterNot { it is ChatSurveyCell }
        setItems(filteredItems)
    }
}
