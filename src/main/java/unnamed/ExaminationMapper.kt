package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

/**
 * Maps one page of the examinations list (sorted or searched) to ExaminationsState.Success.
 */
class ExaminationMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<DocumentListResponse, ExaminationsState>(errorBodyConverter) {

    override fun mapResponse(response: DocumentListResponse): ExaminationsState {
        val documents = response.data ?: throw IllegalArgumentException("Server returned invalid data")
        // enabled carries isNew and selected carries confidential: the list's and the search's cells read them so
        // (ExaminationCell(label, name, date, isNew = enabled, isConfidential = selected)).
        val examinations = documents.map { document ->
            DateTimeFilter(
                label = document.oid,
                value = document.name.orEmpty(),
                date = document.date?.let { DateTimeModel(it) },
                enabled = document.isNew,
                selected = document.confidential == true
            )
        }
        return ExaminationsState.Success(examinations, response.pagination?.page ?: 0, response.pagination?.totalPages ?: 0)
    }
}
