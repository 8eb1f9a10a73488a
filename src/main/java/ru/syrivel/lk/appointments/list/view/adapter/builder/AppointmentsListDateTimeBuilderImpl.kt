/*
 * Turns an appointment's date-time into list text: a plain full day-of-week string, and a styled
 * line that sets the full date in a medium font before the 24-hour time in a regular one. A
 * missing date-time gives empty text in both cases.
 */
package ru.syrivel.lk.appointments.list.view.adapter.builder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R

import unnamed.AppointmentModel
import unnamed.CustomTypefaceSpan
import unnamed.ResourcesManager
import unnamed.TextFormatter
import unnamed.SpannableHelper

class AppointmentsListDateTimeBuilderImpl(
    private val dateTimeFormatter: DateTimeFormatter,
    private val resourceProvider: ResourcesManager,
) : TextFormatter
{
    // Each font is fetched once, on the first styled call, and then reused. A null font leaves its
    // part as plain text instead of failing.
    private val dateTypeface by lazy {
        resourceProvider.getFont(R.font.medium)
    }
    private val timeTypeface by lazy {
        resourceProvider.getFont(R.font.regular)
    }

    override fun formatText(appointment: AppointmentModel): String {
        val dateTime = appointment.dateTime ?: return ""
        return dateTimeFormatter.formatDayOfWeekFull(dateTime)
    }

    override fun formatStyled(appointment: AppointmentModel): SpannedString {
        val dateTime = appointment.dateTime ?: return SpannedString("")
        // dateString holds the 24-hour time and timeString holds the day, month and full year, so
        // below the medium font styles the date and the regular font styles the time.
        val dateString = dateTimeFormatter.formatTime24Hour(dateTime)
        val timeString = dateTimeFormatter.formatDayMonthFullYear(dateTime)
        val dateTimeSpannable = SpannableString(dateString)
        val timeSpannable = SpannableString(timeString)
        val styledTimeSpannable = dateTypeface?.let {
            SpannableHelper.spanWholeText(timeSpannable, CustomTypefaceSpan(it))
        } ?: timeSpannable
        val styledDateTimeSpannable = timeTypeface?.let {
            SpannableHelper.spanWholeText(dateTimeSpannable, CustomTypefaceSpan(it))
        } ?: dateTimeSpannable
        // The result is the date, then two non-breaking spaces, then the time, so a line wrap
        // never falls between them.
        return SpannedString(SpannableStringBuilder()
            .append(styledTimeSpannable)
            .append("\u00A0\u00A0")
            .append(styledDateTimeSpannable)
        )
    }
}
