/*
 * Function reference with no arguments, bound to a fragment and named makeAppointment; invoking it
 * calls onMakeAppointmentClick on that fragment.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MakeAppointmentAction(fragment: ChatConversationFragment) :
    FunctionReferenceImpl(
        0,
        fragment,
        ChatConversationFragment::class.java,
        "makeAppointment",
        "makeAppointment()V",
        0
    ),
    () -> Any? {

    override fun invoke() {
        (receiver as ChatConversationFragment).onMakeAppointmentClick()
    }
}
