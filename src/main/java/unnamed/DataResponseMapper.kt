package unnamed

class DataResponseMapper(factory: ServiceProxyFactory) : AbstractResponseHandler(factory) {
    override fun mapResponse(input: ApiResponse2): Any {
        // Input must be a CabinetResponse; null data throws IllegalStateException.
        val data = (input as CabinetResponse).data ?: throw IllegalStateException("Server returned no data or data is invalid.")
        return TextValue2(data.cabinet)
    }
}
