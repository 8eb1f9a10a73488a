package unnamed

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel.Companion.updateMessages
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData

/**
 * Shows the loaded chat details (status, survey trigger, the patient for booking) and, when the
 * chat has stored messages, follows them.
 */
class ChatDetailsConsumer(
    private val viewModel: ChatConversationViewModel
) : Consumer<Triple<ChatListItem, Int, OptionalValue>> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(details: Triple<ChatListItem, Int, OptionalValue>) {
        val (chatDetails, messagesCount, ehrOption) = details
        viewModel.chatStatusSubject.set(chatDetails.status)
        // A chat with no title gives a null trigger rather than skipping it.
        viewModel.surveyTriggerSubject.set(chatDetails.title?.let { SurveyTrigger(it) })
        (ehrOption.value as EhrModel?)?.let { viewModel.patientData = it.toAppointmentPatientData() }
        // updateMessages needs a non-empty list, so only a chat with stored messages is followed.
        if (messagesCount > 0) {
            // The earlier subscription is disposed first, so repeated details don't stack observers.
            viewModel.pendingSubscription?.dispose()
            val messages = viewModel.chatMessagesRepository.getNotificationSummary(viewModel.chatId) as Observable<List<ChatMessage>>
            viewModel.pendingSubscription = viewModel.untilCleared(
                messages.subscribeOn(viewModel.schedulers.io())
                    .observeOn(viewModel.schedulers.main())
                    .subscribe({ viewModel.updateMessages(it) }, ChatErrorConsumer(viewModel))
            )
        }
    }
}
