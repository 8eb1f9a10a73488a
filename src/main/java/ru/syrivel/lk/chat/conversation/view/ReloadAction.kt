/*
 * Function reference with no arguments, named reload and bound to a fragment; invoking it calls
 * loadInitialState on that fragment's view model.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReloadAction(fragment: ChatConversationFragment) :
    FunctionReferenceImpl(0, fragment, ChatConversationFragment::class.java, "reload", "reload()V", 0),
    () -> Any? {

    override fun invoke() {
        (receiver as ChatConversationFragment).viewModel.loadInitialState()
    }
}
