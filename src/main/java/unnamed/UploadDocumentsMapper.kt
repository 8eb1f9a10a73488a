package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R

class UploadDocumentsMapper(
    val formatter: DateTimeFormatter,
    val resources: ResourceProvider
) {
    fun mapDocuments(documents: ArrayList<DocumentItem>): ArrayList<SummaryAttachmentCardCell> {
        // The output keeps the input order and size; capacity is preset to the input size.
        return documents.mapTo(ArrayList(documents.size)) { documentItem ->
            val lastUpdateFormatted = formatter.formatDayMonthFullYear(documentItem.lastUpdate)
            // The last-update date uses the full-year format inside the label text.
            val labelText = resources.getFormattedString(
                R.string.upload_documents_last_update,
                lastUpdateFormatted
            )
            // Both info dates use the shorter day-month-year format, unlike the label.
            val infoTextFirst = formatter.formatDayMonthYear(documentItem.executionDate)
            val infoTextSecond = formatter.formatDayMonthYear(documentItem.uploadingDate)
            SummaryAttachmentCardCell(
                id = documentItem.id,
                title = documentItem.name,
                labelText = labelText,
                infoTextFirst = infoTextFirst,
                infoTextSecond = infoTextSecond
            )
        }
    }
}
