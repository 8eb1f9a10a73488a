/*
 * Function reference with one Long argument, bound to a fragment and named retrySendingMessage.
 * Invoking it shows a bottom sheet list with the retry title string and two options for that Long:
 * one labelled with the fragment's retry-button text, the other with its remove-message text.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.chat.conversation.arguments.ChatMessageSendingRetryArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

import unnamed.BottomSheetListDialogFragment

internal class RetrySendingMessageAction(fragment: ChatConversationFragment) :
    FunctionReferenceImpl(
        1,
        fragment,
        ChatConversationFragment::class.java,
        "retrySendingMessage",
        "retrySendingMessage(J)V",
        0
    ),
    (Long) -> Any? {

    override fun invoke(p1: Long) {
        val fragment = receiver as ChatConversationFragment
        BottomSheetListDialogFragment.show(
            fragment,
            BottomSheetListDialogArguments(
                title = fragment.getString(R.string.chat_conversation_message_sending_retry_title),
                items = listOf(
                    ChatMessageSendingRetryArgument(
                        p1,
                        fragment.messageSendingRetryButtonText
                    ),
                    ChatMessageSendingRetryArgument(
                        p1,
                        fragment.removeMessageButtonText
                    )
                )
            )
        )
    }
}
