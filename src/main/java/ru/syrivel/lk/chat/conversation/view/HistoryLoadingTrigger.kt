package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.Lambda
import unnamed.ResultSupplier
import unnamed.VoidResult

internal class HistoryLoadingTrigger(
    val fragment: ChatConversationFragment
) : Lambda<Any>(0), ResultSupplier {
    override fun invoke(): Any {
        // Each invocation calls loadHistory. Nothing here prevents repeated loads.
        fragment.loadHistory()
        return VoidResult.INSTANCE
    }
}
