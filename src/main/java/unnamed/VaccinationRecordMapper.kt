/*
 * Maps a data API response into a VaccinationRecord holding the id, creation date and title.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

internal class VaccinationRecordMapper constructor(proxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler(proxyFactory) {
    override fun mapResponse(
            response: ApiResponse
    ): Any {
        // Any response that is not a DataResponse fails here with a ClassCastException.
        val item = (response as DataResponse).data
        val id = item.id.longOrMinusOne()
        val title = item.title
        val date = item.creationDate
        val dateTimeModel = DateTimeModel(date)
        return VaccinationRecord(id, "", dateTimeModel, "", title, "")
    }
}
