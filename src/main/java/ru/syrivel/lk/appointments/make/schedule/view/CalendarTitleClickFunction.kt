/*
 * Handles a click on a calendar title by opening a date picker on the clicked day, limited to the
 * view model's date range and given its available dates.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import renrerel.kotlin.datetime.model.DateModel

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.FragmentUtils2
import unnamed.ValueFunction

internal class CalendarTitleClickFunction(fragment: ScheduleFragment) :
    FunctionReferenceImpl(1, fragment, ScheduleFragment::class.java, "onCalendarTitleClick", "onCalendarTitleClick(Lkerouac/kotlin/datetime/model/DateModel;)V", 0), ValueFunction<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        val dateModel = value as DateModel
        val fragment = receiver as ScheduleFragment
        val calendarDatesRange = fragment.viewModel.datesRange
        // The start date and both bounds are truncated to the day, so the picker gets whole-day
        // values for all three.
        val dpMin = calendarDatesRange.minDate.truncateToDay()
        val dpMax = calendarDatesRange.maxDate.truncateToDay()
        FragmentUtils2.showDatePicker(
            fragment,
            fragment,
            dateModel.truncateToDay(),
            dpMin,
            dpMax,
            fragment.viewModel.getAvailableDates()
        )
        return Unit
    }
}
