/*
 * Holds one vaccination entry's display fields; date may be null, and infectionSuffix and title
 * are constructor parameters only, not stored properties.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class VaccinationRecord(
    val date: DateModel?,
    val doctorName: String,
    val doctorPhotoUrl: String,
    val infection: String,
    infectionSuffix: String,
    val patientName: String,
    val procedure: String,
    val seriesAndType: String,
    title: String,
    val vaccine: String
)
