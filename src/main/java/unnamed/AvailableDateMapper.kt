/*
 * Turns a server response into an AvailableDiscountDate and fails when expected parts are missing.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class AvailableDateMapper(factory: ServiceProxyFactory) : AbstractResponseHandler<ApiResponse2, Any>(factory) {

    override fun mapResponse(response: ApiResponse2): Any {
        // A non-DiscountResponse throws ClassCastException, and null data or null discount throws
        // IllegalArgumentException. A null date still yields a wrapper holding null.
        val discount = (response as DiscountResponse).data
                ?: throw IllegalArgumentException("Server returned invalid data")
        val date = discount.discount
                ?: throw IllegalArgumentException("Invalid available date")
        return AvailableDiscountDate(date.date?.let { DateModel(it) })
    }
}
