/*
 * Maps an appointment category response to a list of AppointmentCategoryItem that must not be
 * empty.
 */
package unnamed

class BookingModeMapper(
    serviceProxyFactory: ServiceProxyFactory
): AbstractResponseHandler<AppointmentCategoryResponse, List<AppointmentCategoryItem>>(serviceProxyFactory) {

    override fun mapResponse(response: AppointmentCategoryResponse): List<AppointmentCategoryItem> {
        // Null data maps to an empty list, which then fails with IllegalStateException; a null id,
        // label or description throws NullPointerException.
        val result = (response as AppointmentCategoryResponse)
            .data?.map { AppointmentCategoryItem(it.id!!, it.label!!, it.description!!, it.modeUrl) } ?: emptyList()

        if (result.isEmpty()) {
            error("Expect at least one booking mode, but was received 0")
        }
        return result
    }

}
