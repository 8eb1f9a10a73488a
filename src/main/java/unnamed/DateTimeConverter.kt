package unnamed

import java.time.format.DateTimeFormatter

/**
 * Dates of the chat_messages table are kept as ISO text, which sorts in time order.
 */
class DateTimeConverter {
    companion object {
        @JvmField
        val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
