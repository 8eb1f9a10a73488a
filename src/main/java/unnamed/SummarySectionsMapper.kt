/*
 * Turns a medical record response into a CardsState. An access-denied error body becomes Empty,
 * and other errors go to the base handler. A successful response becomes cards plus an expanded
 * flag.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class SummarySectionsMapper(
    handle: ErrorBodyConverter,
    val sectionTypeMapper: SummarySectionTypeMapper
) : AbstractResponseHandler<MedicalRecordEvent, CardsState>(handle) {

    override fun handleErrorBody(errorBody: ErrorBody): CardsState =
        if (errorBody.code == "COMMON_ERROR_ACCESS_DENIED") {
            CardsState.Empty
        } else {
            super.handleErrorBody(errorBody)
        }

    override fun mapResponse(response: MedicalRecordEvent): CardsState =
        response.run {
            val items = sections?.mapNotNull {
                run {
                    // A section without a date is dropped, and a present date is wrapped in a
                    // DateModel.
                    val date = it.date
                        .takeIf { b -> b != null }
                        ?.let(::DateModel)

                    // The type is mapped only when a date exists, and a null mapped type also
                    // drops the section.
                    val type =
                        if (date != null) it.sectionType?.let(sectionTypeMapper::toSummarySectionType) else null

                    if (date != null && type != null) {
                        // A missing id or title becomes an empty string, and a null isNew counts
                        // as false.
                        SummarySectionItem(
                            it.id.orEmpty(),
                            it.title ?: "",
                            date,
                            type,
                            it.isNew == true,
                        )
                    } else {
                        null
                    }
                }
            } ?: emptyList()

            CardsState.Cards(
                expanded = pagination?.let { p ->
                    val page = p.page
                    val totalPages = p.totalPages
                    // On page 3 of 5, 5 minus 3 is 2, which is greater than 1, so expanded is
                    // true. On page 4 of 5 it is false, and missing pagination or fields also give
                    // false.
                    page != null && totalPages != null && totalPages - page > 1
                } ?: false,
                cards = items,
            )
        }

}
