package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

/**
 * One decision of the decisions list page; the fields follow DecisionsListCell, which shows it.
 */
data class DatedNotice(
    @JvmField val id: String?,
    @JvmField val doctorName: String,
    @JvmField val date: DateTimeModel?,
    @JvmField val doctorPhotoUrl: String,
    @JvmField val isConfidential: Boolean,
    @JvmField val doctorSpeciality: String,
    @JvmField val isNew: Boolean
)
