/*
 * A no-argument callback that makes the bound ChatConversationFragment load chat history and
 * returns Unit.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.Lambda
import unnamed.ResultSupplier

internal class HistoryLoadingTrigger(
    val fragment: ChatConversationFragment
) : Lambda<Any>(0), ResultSupplier<Any> {
    override fun currentValue(): Any {
        fragment.loadHistory()
        return Unit
    }
}
