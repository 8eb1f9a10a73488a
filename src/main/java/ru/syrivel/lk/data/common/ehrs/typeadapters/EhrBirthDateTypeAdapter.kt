/*
 * Converts java.util.Date to and from yyyy-MM-dd JSON strings for EHR birth dates, using one
 * SimpleDateFormat with the default locale. Neither direction throws on bad data: write emits a
 * JSON null for a null date or a formatting failure, and read returns null on ParseException.
 */
package ru.syrivel.lk.data.common.ehrs.typeadapters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.TypeAdapter
class EhrBirthDateTypeAdapter : TypeAdapter<Date>() {

    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
            return
        }

        val dateString = try {
            dateFormat.format(value)
        } catch (e: Exception) {
            // Ошибку форматирования пропускаем: вместо значения записывается null
            out.nullValue()
            return
        }

        out.value(dateString)
    }

    override fun read(`in`: JsonReader): Date? {
        val dateString = `in`.nextString()

        return try {
            dateFormat.parse(dateString)
        } catch (e: ParseException) {
            // Timber.e is called only when at least one tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.e(e, "Failed to parse date in EHR")
            }
            null
        }
    }
}
