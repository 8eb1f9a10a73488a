/*
 * Declares formatting of a Long timestamp as date, time or both.
 */
package unnamed

interface DateTimeFormatter2 {
    fun formatDateTime(timestamp: Long, ignoreDays: Boolean): String
    fun formatTime(timestamp: Long, ignoreDays: Boolean): String
    fun formatDate(timestamp: Long): String
}
