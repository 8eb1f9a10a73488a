package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

/**
 * Maps one page of the examinations list (sorted or searched) to ExaminationsState.Success.
 */
class ExaminationMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<DocumentListResponse, ExaminationsState>(errorBodyConverter) {

    override fun mapResponse(response: DocumentListResponse): ExaminationsState {
        val documents = response.data ?: throw IllegalArgumentException("Server returned invalid data")
        // Fields as DateTimeMapper maps a short info; enabled carries confidential and selected carries isNew.
        val examinations = documents.map { document ->
            DateTimeFilter(
                label = document.oid,
                value = document.name.orEmpty(),
                date = document.date?.let { DateTimeModel(it) },
                enabled = document.confidential,
                selected = document.isNew == true
            )
        }
        return ExaminationsState.Success(examinations, response.pagination?.page ?: 0, response.pagination?.totalPages ?: 0)
    }
}
