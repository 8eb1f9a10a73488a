/*
 * Wraps ScheduleViewModel.loadSlots as a ValueFunction so it can be passed as a plain one-argument
 * function.
 */
package ru.syrivel.lk.appointments.make.schedule.model

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ValueFunction

// Bound reference to ScheduleViewModel.loadSlots.
internal class ScheduleViewModelInitExtendedScheduleHandlers4(scheduleViewModel: Any?) : FunctionReferenceImpl(
    1, scheduleViewModel, ScheduleViewModel::class.java, "loadSlots", "loadSlots(I)Lio/reactivex/Single;", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Null or a non-number throws; 2.7 truncates to 2.
        val intValue = (value as Number).toInt()
        return (receiver as ScheduleViewModel).loadSlots(intValue)
    }
}
