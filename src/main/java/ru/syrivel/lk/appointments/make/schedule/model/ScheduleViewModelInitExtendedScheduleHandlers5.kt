/*
 * Wraps loadExtendedSlots as a ValueFunction: the argument is narrowed to Int and the call goes to
 * the bound ScheduleViewModel.
 */
package ru.syrivel.lk.appointments.make.schedule.model

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ValueFunction

// Bound reference to ScheduleViewModel.loadExtendedSlots.
internal class ScheduleViewModelInitExtendedScheduleHandlers5(scheduleViewModel: Any?) : FunctionReferenceImpl(
    1, scheduleViewModel, ScheduleViewModel::class.java, "loadExtendedSlots",
    "loadExtendedSlots(I)Lio/reactivex/internal/operators/single/SingleOnErrorReturn;", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // toInt keeps a Long's low 32 bits, so out-of-range values wrap instead of failing.
        val intValue = (value as Number).toInt()
        return (receiver as ScheduleViewModel).loadExtendedSlots(intValue)
    }
}
