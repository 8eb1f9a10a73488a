/*
 * Builds a calendar of seven-day rows for a date range. It clamps the wanted date into the range
 * and lays out weeks from the week holding minDate until past maxDate. A day is enabled only when
 * it appears in availableDates. The title and selected week come from the clamped date.
 */
package unnamed

import java.util.Calendar
import java.util.Date
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import unnamed.ViewUtils2.addDays

class MonthBuilder(
    val datesRange: ScheduleDatesRangeData,
    val formatter: DateTimeFormatter
) {

    fun buildMonth(model: DateModel?, availableDates: List<DateModel>): WeekFlipperCell {
        val currentDate = model ?: DateModel(Date())
        // Clamps the date into the range, so a date before minDate becomes minDate and one after
        // maxDate becomes maxDate.
        val limitedTime = when {
            (currentDate < datesRange.minDate) -> datesRange.minDate
            (currentDate > datesRange.maxDate) -> datesRange.maxDate
            else -> currentDate
        }
        // Starts from minDate's day, then moves to the calendar's first day of week, so the first
        // row is a full week.
        val calendar = datesRange.minDate.truncateToDay().apply {
            val firstDayOfWeek = firstDayOfWeek
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        }

        val weeks = mutableListOf<WeekFlipperWeekData>()
        val maxDate = datesRange.maxDate
        // Rows continue while a week's start is not after maxDate, so the last row may hold days
        // past maxDate.
        while (calendar.timeInMillis <= maxDate.timeMillis) {
            val weekDates = (0..6).mapIndexed { index, _ ->
                val currentDateCalendar = (calendar.clone() as Calendar).apply { addDays(index) }
                DateModel(currentDateCalendar.timeInMillis)
            }
            val days = weekDates.map { date ->
                WeekDay(
                    date = date,
                    dayName = formatter.formatDayOfWeekShort(date),
                    dayNumber = date.dayOfMonth.toString(),
                    enabled = date in availableDates
                )
            }
            val data = WeekFlipperWeekData(
                selectedDateIndex = weekDates.indexOf(limitedTime),
                days = days
            )
            weeks.add(data)
            calendar.addDays(7)
        }

        // Gives -1 if no generated day equals the clamped date.
        val selectedWeekIndex = weeks.indexOfFirst { it.days.find { it.date == limitedTime } != null }

        // Only the years are compared: a date in the current year gets the month alone, otherwise
        // the month and year.
        val nowAndLimitedHaveSameMonths = DateModel(Date()).year == limitedTime.year
        val monthName = when {
            nowAndLimitedHaveSameMonths -> formatter.formatMonthFull(limitedTime)
            else -> formatter.formatMonthFullYear(limitedTime)
        }

        return WeekFlipperCell(
            calendarTitle = monthName.capitalize(),
            selectedDate = limitedTime,
            weeks = weeks,
            selectedWeekIndex = selectedWeekIndex
        )
    }

}
