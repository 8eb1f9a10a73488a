package ru.syrivel.lk.appointments.make.schedule.view

import renrerel.kotlin.datetime.model.DateModel

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ValueFunction

internal class CalendarDateSelectedFunction(fragment: ScheduleFragment) :
    FunctionReferenceImpl(1, fragment, ScheduleFragment::class.java, "selectDate", "selectDate(Lkerouac/kotlin/datetime/model/DateModel;)V", 0), ValueFunction<Any?, Any?> {

    /**
     * Forwards the picked date to selectDate; a null value throws instead of being passed on.
     */
    override fun invoke(value: Any?): Any {
        (receiver as ScheduleFragment).selectDate((value as DateModel?)!!)
        return Unit
    }
}
