/*
 * Adapts a one-argument reference to StateHolder3.accept, pushing each incoming value into the
 * holder's subject.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.StateHolder3
import unnamed.ValueFunction

internal class InputValueAccept(receiver: StateHolder3<String>) :
    FunctionReferenceImpl(
        1,
        receiver,
        StateHolder3::class.java,
        "accept",
        "accept(Ljava/lang/Object;)V",
        0
    ),
    ValueFunction<Any, Any?> {
    /**
     * p1 must be a String or the cast throws; Unit is returned.
     */
    override fun invoke(p1: Any): Any {
        (receiver as StateHolder3<String>).subject.accept(p1 as String)
        return Unit
    }
}
