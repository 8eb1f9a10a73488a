/*
 * Maps each item of a paged response to an entry holding its title and, when present, its discount
 * label and description.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo

class AppointmentDiscountMapper(errorBodyConverter: ErrorBodyConverter)
    : AbstractResponseHandler<PagedListResponse, Any>(errorBodyConverter) {

    override fun mapResponse(response: PagedListResponse): Any {
        val list = response.data?.map { item ->
            val discount = item.discountInfo
            val tVar: AppointmentDiscountInfo? = if (discount != null) {
                AppointmentDiscountInfo(discount.label, discount.description)
            } else null
            AppointmentDiscountEntry(item.title.orEmpty(), tVar)
        }
        // A missing data list gives an empty list, so this never returns null.
        return list ?: emptyList<AppointmentDiscountEntry>()
    }

}
