/*
 * Maps a cabinet response to a TextValue2 of its cabinet data, and throws IllegalStateException
 * when data or cabinet is null.
 */
package unnamed

class DataResponseMapper(factory: ServiceProxyFactory) : AbstractResponseHandler<CabinetResponse, Any>(factory) {
    override fun mapResponse(input: CabinetResponse): Any {
        val data = input.data?.cabinet ?: throw IllegalStateException("Server returned no data or data is invalid.")
        return TextValue2(data)
    }
}
