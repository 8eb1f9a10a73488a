/*
 * Formats epoch milliseconds as minute-precision ISO strings in the default time zone, locking the
 * shared SimpleDateFormat because that class is not thread-safe.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtils {
    val isoNotUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)
    fun formatIsoLocal(datetimeMs: Long): String = synchronized(isoNotUtc) { isoNotUtc.format(datetimeMs) }
}
