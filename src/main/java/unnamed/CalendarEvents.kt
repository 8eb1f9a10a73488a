package unnamed

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import renrerel.kotlin.datetime.model.DateTimeModel

/**
 * Opens the device calendar's "new event" screen filled with the given title, place, text and time span; the user
 * saves it there.
 */
fun Context.addCalendarEvent(
    title: String,
    location: String,
    description: String,
    startDate: DateTimeModel,
    endDate: DateTimeModel,
) {
    val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        .putExtra(CalendarContract.Events.DESCRIPTION, description)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.timeMillis)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.timeMillis)
    startActivity(intent)
}

/** The same with the context as the first argument. */
@JvmName("addCalendarEventWith")
fun addCalendarEvent(
    context: Context,
    title: String,
    location: String,
    description: String,
    startDate: DateTimeModel,
    endDate: DateTimeModel,
) = context.addCalendarEvent(title, location, description, startDate, endDate)
