/*
 * Converts LocalDateTime to and from JSON strings in the yyyy-MM-dd'T'HH:mm:ss pattern, with both
 * directions sharing the companion object's formatter.
 */
package ru.syrivel.lk.data.common.api.typeadapters

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.TypeAdapter
class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {

    override fun read(reader: JsonReader?): LocalDateTime? {
        // A null reader gives null; otherwise the string is parsed with that pattern, which has no
        // fraction or offset.
        return reader?.nextString()?.let { LocalDateTime.parse(it, DATE_TIME_FORMATTER) }
    }

    override fun write(writer: JsonWriter?, value: LocalDateTime?) {
        // When either argument is null, nothing is written, not even a JSON null.
        if (writer != null && value != null) {
            writer.value(DATE_TIME_FORMATTER.format(value))
        }
    }

    companion object {
        @JvmField
        @Deprecated("")
        val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
