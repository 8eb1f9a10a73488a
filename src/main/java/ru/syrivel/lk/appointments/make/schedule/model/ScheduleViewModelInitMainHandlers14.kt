package ru.syrivel.lk.appointments.make.schedule.model

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ValueFunction

// Bound reference to ScheduleViewModel.loadSlots.
internal class ScheduleViewModelInitMainHandlers14(scheduleViewModel: Any?) : FunctionReferenceImpl(
    1, scheduleViewModel, ScheduleViewModel::class.java, "loadSlots", "loadSlots(I)Lio/reactivex/Single;", 0
), ValueFunction<Any?, Any?> {

    /**
     * Same conversion as the other loadSlots reference: null or a non-number throws, fractions
     * are truncated.
     */
    override fun invoke(value: Any?): Any? {
        val intValue = (value as Number).toInt()
        return (receiver as ScheduleViewModel).loadSlots(intValue)
    }
}
