/*
 * Parses "dd.MM.yyyy" strings into DateModel, accepting only dates whose written day, month and
 * year match the parsed result and that fall between 1 January 1900 and now. parseDate first calls
 * isDateValid, which passes those bounds to isDateInRange, then parses the same text again. Any
 * parse failure yields null or false.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import java.text.SimpleDateFormat
import java.util.Locale

class DateParser {
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    companion object {
        // Accepts dates from 1 January 1900 up to the current moment
        fun isDateValid(dateParser: DateParser, dateStr: String): Boolean {
            // The upper bound is read from the clock at each call, so it moves forward over time.
            return dateParser.isDateInRange(
                dateStr,
                DateModel(DateUtils.createDate(1900, 0, 1)),
                DateModel(System.currentTimeMillis())
            )
        }
    }

    fun parseDate(dateStr: String): DateModel? {
        if (isDateValid(this, dateStr)) {
            try {
                val parse = dateFormat.parse(dateStr)
                if (parse != null) {
                    return DateModel(parse)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun isDateInRange(dateStr: String, minDate: DateModel, maxDate: DateModel): Boolean {
        try {
            val parse = dateFormat.parse(dateStr)
            if (parse != null) {
                val date = DateModel(parse)
                // Non-numeric parts throw NumberFormatException, which the catch below turns into
                // false.
                val listOfInt = dateStr.split(".").map { it.toInt() }
                // parse may stop before the end of the text, so "01.02.2000.5" parses but splits
                // into four parts and is rejected here.
                if (listOfInt.size != 3) {
                    return false
                }
                // This rejects dates the formatter rolled over: "31.02.2020" parses to 2 March,
                // and 2 is not 31. Month gets +1 to compare, so the code treats the model's month
                // as zero-based.
                val validFormat =
                    listOfInt[0] == date.dayOfMonth && listOfInt[1] == date.month + 1 && listOfInt[2] == date.year
                val inRange = date >= minDate && date <= maxDate

                if (validFormat && inRange) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

}
