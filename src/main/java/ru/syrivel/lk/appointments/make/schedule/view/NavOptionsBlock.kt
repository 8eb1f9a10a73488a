package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.Lambda

import ru.avapeter.selfservice.R

import unnamed.ATbrL710kLiKBPpWkBVRi
import unnamed.ValueFunction

/**
 * Navigation options block that pops up to the schedule screen.
 */
internal object NavOptionsBlock : Lambda<Any>(1), ValueFunction<Any?, Any> {

    /**
     * Passes the schedule fragment id with PopUpToEnabledBlock; a null options value throws.
     */
    override fun invoke(value: Any?): Any {
        (value as ATbrL710kLiKBPpWkBVRi?)!!.iWxGtQnFK3Ejj4XQu0(R.id.scheduleFragment, PopUpToEnabledBlock)
        return Unit
    }
}
