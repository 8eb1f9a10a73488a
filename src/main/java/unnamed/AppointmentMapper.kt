/*
 * Converts a doctor description response into a SectionModel built from the response's slot,
 * overriding mapResponse of AbstractResponseHandler; the formatter renders each review date.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

class AppointmentMapper(
    factory: ErrorBodyConverter,
    val dateFormatter: DateTimeFormatter,
) : AbstractResponseHandler<DoctorDescriptionResponse, SectionModel>(factory) {

    override fun mapResponse(apiResponse: DoctorDescriptionResponse): SectionModel {
        // A missing slot aborts mapping with IllegalArgumentException instead of producing an
        // empty section.
        val appointment = (apiResponse as DoctorDescriptionResponse).slot ?: throw IllegalArgumentException("Server returned invalid data")

        return with(appointment) {
            // Null or blank subtitle and footer become null, null tags become an empty list, and
            // null entries stay null.
            SectionModel(
                title = title,
                subtitle = subtitle?.let { if (it.isNullOrBlank()) null else it },
                tags = tags ?: emptyList(),
                footer = footer?.let { if (it.isNullOrBlank()) null else it },
                entries = entries?.mapTo(ArrayList()) {
                    // Each entry's raw date is wrapped in DateModel and formatted as full day and
                    // month.
                    CommentItem(
                        patientName = it.authorName,
                        rating = it.rating,
                        comment = it.commentText,
                        date = dateFormatter.formatDayMonthFull(DateModel(it.date))
                    )
                }
            )
        }
    }
}
