/*
 * Scrolls the recycler view up by the delta's magnitude; for example, 30 or -30 both give
 * scrollBy(0, -30).
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.math.abs

internal class ScrollUpOnHeightChange(private val fragment: ChatConversationFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.recyclerView.scrollBy(0, -abs(p1))
    }
}
