/*
 * Holds one vaccination's details as fields that Java reads directly; the date may be null.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * infectionSuffix and title are plain constructor parameters, so the model keeps no field for
 * them.
 */
class VaccinationModel(
    @JvmField val date: DateModel?,
    @JvmField val doctorName: String,
    @JvmField val doctorPhotoUrl: String,
    @JvmField val infection: String,
    infectionSuffix: String,
    @JvmField val patientName: String,
    @JvmField val procedure: String,
    @JvmField val seriesAndType: String,
    title: String,
    @JvmField val vaccine: String
)
