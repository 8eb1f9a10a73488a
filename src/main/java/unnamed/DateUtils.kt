package unnamed

import java.util.Calendar

internal object DateUtils {
    /**
     * Calendar at the start of the given day; month is zero-based, as in Calendar.
     */
    fun createDate(year: Int, month: Int, dayOfMonth: Int): Calendar =
        Calendar.getInstance().apply {
            clear()
            set(year, month, dayOfMonth)
        }
}
