/*
 * Formats and parses dates for display using SimpleDateFormat patterns from the nested enum. Most
 * formatting methods go through formatPattern, which reuses one formatter per pattern from a cache
 * tied to the current default locale. The Russian weekday method and parseDate instead build a new
 * formatter on each call. Every public method is synchronized on the instance because the cached
 * SimpleDateFormat objects are not thread-safe, and the cache is replaced with no other locking.
 */
package renrerel.kotlin.datetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel

class DateTimeFormatter {
    
    /**
     * The locale and its formatters sit in one Pair, so a locale change swaps both in a single
     * assignment.
     */
    private var formatCache: Pair<Locale, EnumMap<DateTimePattern, DateFormat> > =
        Pair(Locale.getDefault(), EnumMap(DateTimePattern::class.java))
    
    @Synchronized
    fun formatDateTime(dateModel: DateTimeModel): String {
        // Dates in the current year use "d MMMM, HH:mm", which has no year. Dates in any other
        // year use "d MMMM yyyy, HH:mm".
        val currentYear = DateModel(System.currentTimeMillis()).getYear()
        return if (dateModel.getCalendar().get(Calendar.YEAR) == currentYear) {
            formatPattern(DateTimePattern.DATE_TIME_WITHOUT_DAY_OF_WEEK, Date(dateModel.getTimeMillis()))
        } else {
            formatPattern(DateTimePattern.DATE_TIME_WITHOUT_DAY_OF_WEEK_AND_YEAR, Date(dateModel.getTimeMillis()))
        }
    }
    
    @Synchronized
    fun formatTime24Hour(dateTimeModel: DateTimeModel): String {
        return formatPattern(DateTimePattern.TIME_24_HOUR, Date(dateTimeModel.getTimeMillis()))
    }
    
    // день месяц год короткий месяц
    @Synchronized
    fun formatDayMonthAbbrYear(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_MONTH_3_FULL_YEAR, dateModel.date)
    }
    
    // день месяц короткий
    @Synchronized
    fun formatDayMonthShort(dateModel: DateModel): String {
        // Removes every period from the result, including one that a locale's abbreviated month
        // name may end with.
        return formatPattern(DateTimePattern.DAY_MONTH_3, dateModel.date).replace(".", "")
    }
    
    // день месяц полный
    @Synchronized
    fun formatDayMonthFull(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_MONTH_FULL, dateModel.date)
    }
    
    // день полный месяц полный год, время
    @Synchronized
    fun formatFullDateTime24Hour(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_MONTH_FULL_YEAR_TIME_24_HOUR, dateModel.date)
    }
    
    // день месяц год
    @Synchronized
    fun formatDayMonthYear(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_MONTH_YEAR, dateModel.date)
    }
    
    // день месяц полный год
    @Synchronized
    fun formatDayMonthFullYear(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_MONTH_FULL_YEAR, dateModel.date)
    }
    
    // день недели (полный, короткий)
    @Synchronized
    fun formatDayOfWeekFull(dateTimeModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_OF_WEEK_FULL, dateTimeModel.date)
    }
    
    @Synchronized
    fun formatDayOfWeekShort(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.DAY_OF_WEEK_SHORT, dateModel.date)
    }
    
    // месяц полный
    @Synchronized
    fun formatMonthFull(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.MONTH_FULL, dateModel.date)
    }
    
    // месяц полный год
    @Synchronized
    fun formatMonthFullYear(dateModel: DateModel): String {
        return formatPattern(DateTimePattern.MONTH_FULL_YEAR, dateModel.date)
    }
    
    @Synchronized
    fun formatYearMonthDay(dateTimeModel: DateModel): String {
        return formatPattern(DateTimePattern.YEAR_MONTH_DAY, dateTimeModel.date)
    }
    
    @Synchronized
    fun formatDayOfWeekFullRu(dateTimeModel: DateModel): String {
        // Uses a fixed Russian locale and skips the cache, so changes to the default locale never
        // affect this output.
        return SimpleDateFormat(DateTimePattern.DAY_OF_WEEK_FULL.pattern, Locale("ru")).format(dateTimeModel.date)
    }
    
    @Synchronized
    fun parseDate(dateString: String): DateModel {
        // SimpleDateFormat is lenient by default, so an out-of-range month such as 13 rolls into
        // the next year instead of failing. parse throws ParseException when the start of the
        // string does not match, and it ignores any trailing text after a match.
        val format = SimpleDateFormat(DateTimePattern.YEAR_MONTH_DAY.pattern, Locale.getDefault())
        return DateModel(format.parse(dateString))
    }
    
    // formats are cached per pattern; the cache is reset when the default locale changes
    private fun formatPattern(pattern: DateTimePattern, date: Date): String {
        // The default locale is read on every call, so a locale change at runtime is picked up on
        // the next format.
        val currentLocate = Locale.getDefault()
        
        if (formatCache.first != currentLocate) {
            formatCache = Pair(currentLocate, EnumMap(DateTimePattern::class.java))
        }

        // On a cache miss, a formatter for the current locale is built, stored under the pattern,
        // and then used. Later calls with the same pattern and locale reuse it.
        return (formatCache.second[pattern]
            ?: SimpleDateFormat(pattern.pattern, currentLocate).also { formatCache.second[pattern] = it }).format(date)
    }
    
    internal enum class DateTimePattern(val pattern: String) {
        /**
         * LLLL is the stand-alone month name and MMMM is the form used inside a full date. The two
         * differ in languages such as Russian.
         */
        MONTH_FULL("LLLL"),
        MONTH_FULL_YEAR("LLLL yyyy"),
        /**
         * d prints the day without padding and MM pads the month, so day 5 of month 3 renders as
         * "5.03." followed by the year.
         */
        DAY_MONTH_YEAR("d.MM.yyyy"),
        DAY_MONTH_FULL_YEAR("d MMMM yyyy"),
        DAY_MONTH_FULL_YEAR_TIME_24_HOUR("d MMMM yyyy, HH:mm"),
        DAY_MONTH_3_FULL_YEAR("d MMM yyyy"),
        DAY_MONTH_3("d MMM"),
        DAY_MONTH_FULL("d MMMM"),
        
        // локалезависимые
        TIME_24_HOUR("HH:mm"),
        /**
         * TIME_24_HOUR must stay declared above this entry, because its pattern is read while
         * DATE_TIME is constructed. The result is "dd.MM.yyyy HH:mm".
         */
        DATE_TIME("dd.MM.yyyy ${TIME_24_HOUR.pattern}"), //locale independent
        DATE_TIME_WITH_DAY_OF_WEEK("d MMMM, EEE, HH:mm"),
        DATE_TIME_WITHOUT_DAY_OF_WEEK("d MMMM, HH:mm"),
        DATE_TIME_WITH_DAY_OF_WEEK_AND_YEAR("d MMMM yyyy, EEE, HH:mm"),
        DATE_TIME_WITHOUT_DAY_OF_WEEK_AND_YEAR("d MMMM yyyy, HH:mm"),
        
        // локалезависимые
        DAY_OF_WEEK_FULL("EEEE"),   // monday
        /**
         * One E gives the abbreviated weekday name, while EEEE gives the full name.
         */
        DAY_OF_WEEK_SHORT("E"), // mon
        
        // локалезанависимые
        YEAR_MONTH_DAY("yyyy-MM-dd"),
    }
}
