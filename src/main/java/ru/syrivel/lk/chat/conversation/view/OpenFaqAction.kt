/*
 * Function reference with no arguments, bound to a fragment and named openFAQ; invoking it calls
 * navigateToFaq.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenFaqAction(fragment: ChatConversationFragment) :
    FunctionReferenceImpl(0, fragment, ChatConversationFragment::class.java, "openFAQ", "openFAQ()V", 0),
    () -> Any? {

    override fun invoke() {
        (receiver as ChatConversationFragment).navigateToFaq()
    }
}
