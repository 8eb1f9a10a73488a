package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * Converts [AvailableDatesResponse] into a list of [DateModel] instances.
 */
class AvailableDatesMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler(proxyFactory) {

    override fun mapResponse(apiResponse: ApiResponse): Any? {
        // Any other response type throws ClassCastException.
        val response = apiResponse as AvailableDatesResponse
        val data = requireNotNull(response.data) { "Server returned invalid data" }
        // A null list throws; an empty list yields an empty list.
        val dates = requireNotNull(data.availableDates) { "Invalid available date" }

        return dates.map { date -> DateModel(date) }
    }
}
