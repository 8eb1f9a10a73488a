/*
 * Turns a list response into message models tagged with a child id, throwing when the response has
 * no data.
 */
package unnamed

class AppointmentListMapper(
    errorBodyConverter: ErrorBodyConverter,
    val mapper: ChatMessageMapper
) : PairedListBase<DataListResponse, Any, Any>(errorBodyConverter) {

    override fun mapSuccess(response: DataListResponse, value: Any): Any {
        response as DataListResponse
        // Any numeric type is accepted here.
        val childId = (value as Number).toLong()
        return response.data?.map {
            mapper.toMessageModel(childId, it, false)
        } ?: throw IllegalStateException("Server returned invalid data")
    }
}
