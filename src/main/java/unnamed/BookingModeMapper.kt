package unnamed

class BookingModeMapper(
    serviceProxyFactory: ServiceProxyFactory
): AbstractResponseHandler(serviceProxyFactory) {

    override fun mapResponse(response: ApiResponse): Any {
        // A null data list becomes an empty list and is then rejected below.
        val result = (response as AppointmentCategoryResponse)
            .data?.map { AppointmentCategoryItem(it.label, it.description, it.id, it.modeUrl) } ?: emptyList()
        if (result.isEmpty()) {
            // error() throws IllegalStateException, so callers never receive an empty list.
            error("Expect at least one booking mode, but was received 0")
        }
        return result
    }

}
