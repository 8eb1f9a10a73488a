/*
 * Turns attachment items into summary card cells, formatting their dates and placing one date
 * inside a formatted string resource.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R

class UploadDocumentsMapper(
    val formatter: DateTimeFormatter,
    val resources: ResourceProvider
) {
    fun mapDocuments(documents: List<AttachmentItem>): ArrayList<SummaryAttachmentCardCell> {
        // Keeps input order and presizes the result; an empty input gives an empty list.
        return documents.mapTo(ArrayList(documents.size)) { documentItem ->
            val lastUpdateFormatted = formatter.formatDayMonthFullYear(documentItem.expirationDate)
            // The full-year expirationDate goes into the upload_documents_last_update text, and
            // that text fills the cell's expirationDate.
            val labelText = resources.getFormattedString(
                R.string.upload_documents_last_update,
                lastUpdateFormatted
            )
            // completedAt fills executionDate and createdAt fills uploadingDate, both in the
            // shorter day-month-year form.
            val infoTextFirst = formatter.formatDayMonthYear(documentItem.completedAt)
            val infoTextSecond = formatter.formatDayMonthYear(documentItem.createdAt)
            SummaryAttachmentCardCell(
                id = documentItem.id,
                name = documentItem.name,
                expirationDate = labelText,
                executionDate = infoTextFirst,
                uploadingDate = infoTextSecond
            )
        }
    }
}
