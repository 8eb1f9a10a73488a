/*
 * Converts a CheckupResponse into a list of PediatricsCheckupsGroupModel, one per response item,
 * each with its mapped checkups.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class MessageGroupMapper(errorBodyConverter: ErrorBodyConverter) : AbstractResponseHandler<ApiResponse2, Any>(errorBodyConverter) {

    override fun mapResponse(response: ApiResponse2): Any {
        // Another ApiResponse2 subtype makes this cast throw ClassCastException.
        response as CheckupResponse

        // A missing items list counts as an invalid response and throws, while an empty list maps
        // to an empty result.
        val items = response.items
            ?: throw IllegalArgumentException("Server returned invalid data")

        return items.map { item ->
            val checkups = item.checkups?.map { checkup ->
                PediatricsCheckupModel(
                    checkup.recordId,
                    checkup.serviceId,
                    checkup.serviceName.orEmpty(),
                    checkup.serviceType.orEmpty(),
                    checkup.visited
                )
            }

            // A null timeline or date range becomes an empty string, and missing checkups become
            // an empty list. suggestedDate goes to DateModel unchanged.
            PediatricsCheckupsGroupModel(
                item.timeline.orEmpty(),
                DateModel(item.suggestedDate),
                item.dateRange ?: "",
                checkups ?: listOf()
            )
        }
    }
}
