/*
 * A bound no-argument callable whose currentValue forwards to the fragment's
 * onMakeAppointmentClick and returns Unit.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ResultSupplier

class MakeAppointmentFunction(
    fragment: Any?
) : FunctionReferenceImpl(
    0,
    fragment,
    ChatConversationFragment::class.java,
    "makeAppointment",
    "makeAppointment()V",
    0
), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        // The cast throws unless a ChatConversationFragment was passed in.
        val fragment = receiver as ChatConversationFragment
        fragment.onMakeAppointmentClick()
        return Unit
    }

}
