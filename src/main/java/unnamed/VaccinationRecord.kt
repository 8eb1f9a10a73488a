/*
 * Immutable record with an id and four text fields; only date and comment are nullable.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

class VaccinationRecord(
    val id: Long,
    val infection: String,
    val date: DateTimeModel?,
    val infectionType: String,
    val vaccine: String,
    val comment: String?
)
