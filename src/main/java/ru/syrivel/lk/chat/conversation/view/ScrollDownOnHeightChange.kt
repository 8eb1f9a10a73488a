/*
 * Scrolls the fragment's recycler view down by the absolute value of the delta.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.math.abs

internal class ScrollDownOnHeightChange(private val fragment: ChatConversationFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.recyclerView.scrollBy(0, abs(p1))
    }
}
