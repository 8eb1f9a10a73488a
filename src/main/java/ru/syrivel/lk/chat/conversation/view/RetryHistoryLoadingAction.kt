/*
 * Function reference with no arguments, bound to a fragment and named retryHistoryLoading;
 * invoking it calls loadHistory on that fragment.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RetryHistoryLoadingAction(fragment: ChatConversationFragment) :
    FunctionReferenceImpl(
        0,
        fragment,
        ChatConversationFragment::class.java,
        "retryHistoryLoading",
        "retryHistoryLoading()V",
        0
    ),
    () -> Any? {

    override fun invoke() {
        (receiver as ChatConversationFragment).loadHistory()
    }
}
