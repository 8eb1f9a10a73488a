/*
 * Unwraps an available-dates response and turns each date in it into a DateModel; a null data
 * payload or null date list fails with IllegalArgumentException.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * Converts [AvailableDatesResponse] into a list of [DateModel] instances.
 */
class AvailableDatesMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler<AvailableDatesResponse, List<DateModel>>(proxyFactory) {

    override fun mapResponse(response: AvailableDatesResponse): List<DateModel> {
        val data = requireNotNull(response.data) { "Server returned invalid data" }
        val dates = requireNotNull(data.availableDates) { "Invalid available date" }

        // Each date maps one-to-one, so an empty list gives an empty result.
        return dates.map { date -> DateModel(date) }
    }
}
