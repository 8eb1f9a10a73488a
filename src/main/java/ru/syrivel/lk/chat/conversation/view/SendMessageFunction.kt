/*
 * Sends the text typed into a ChatConversationFragment's input field. currentValue reads the field
 * and, when the text is not blank, clears the field and passes the text as a simple message for
 * the current chat to the view model's repository. The request runs on io and delivers on ui.
 */
package ru.syrivel.lk.chat.conversation.view

import androidx.appcompat.widget.AppCompatEditText
import io.reactivex.internal.observers.CallbackCompletableObserver
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.avapeter.selfservice.R
import renrerel.kotlin.common.DO_NOTHING
import unnamed.ActionConsumer
import unnamed.ChatMessageText
import unnamed.ResultSupplier
import unnamed.StringUtils

class SendMessageFunction(
    fragment: Any?
) : FunctionReferenceImpl(
    0,
    fragment,
    ChatConversationFragment::class.java,
    "sendMessage",
    "sendMessage()V",
    0
), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val fragment = receiver as ChatConversationFragment

        with(fragment) {
            val message = (requireView().findViewById<android.view.View>(R.id.chatConversationInputTextView) as AppCompatEditText)
                .text.toString()
            viewModel

            // Input of only spaces, for example "   ", is left as it is and nothing is sent.
            if (!StringUtils.isBlank(message)) {
                (requireView().findViewById<android.view.View>(R.id.chatConversationInputTextView) as AppCompatEditText)
                    .setText("")

                val model = viewModel
                val content = ChatMessageText.Simple(message)
                val request = model.chatMessagesRepository.sendNotificationError(model.chatId, content)
                val schedulers = model.schedulers
                val scheduledRequest = request.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                // Error consumer first, completion action second
                val observer = CallbackCompletableObserver(ActionConsumer(2, model), DO_NOTHING)
                scheduledRequest.subscribe(observer)
                // Registering the observer with untilCleared lets the view model dispose of a
                // pending send when it is cleared.
                model.untilCleared(observer)
            }
        }
        return Unit
    }
}
