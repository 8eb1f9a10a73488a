package ru.syrivel.lk.appointments.make.schedule.model

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ValueFunction

// Bound reference to ScheduleViewModel.isClinicExcluded.
internal class ScheduleViewModelLoadExtendedScheduleCells1(scheduleViewModel: Any?) : FunctionReferenceImpl(
    1, scheduleViewModel, ScheduleViewModel::class.java, "isClinicExcluded",
    "isClinicExcluded(Ljava/lang/Long;)Z", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // A nullable cast, so null reaches isClinicExcluded, but a boxed Integer or other
        // non-Long value throws.
        val clinicId = value as Long?
        return (receiver as ScheduleViewModel).isClinicExcluded(clinicId)
    }
}
