/*
 * Turns a service-list response into appointment type metadata, one entry per response item, and
 * does this inside the base response handler built with the error-body converter. The type and
 * description are copied as they stand.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata

class AppointmentTypeMapper(u: ErrorBodyConverter) : AbstractResponseHandler<ServiceListResponse, List<AppointmentTypeMetadata>>(u) {

    /**
     * Null data gives an empty list, and a missing label or modal text becomes an empty string.
     */
    override fun mapResponse(response: ServiceListResponse): List<AppointmentTypeMetadata> {
        return response.data?.map {
            AppointmentTypeMetadata(
                type = it.type,
                description = it.description,
                label = it.label.orEmpty(),
                modal = it.modalInfo?.run {
                    // A modal is built only when the item has modal info, otherwise it is null.
                    // The modal's text becomes its description, and each missing part becomes an
                    // empty string.
                    AppointmentTypeMetadata.Modal(title = title.orEmpty(), description = text.orEmpty(), buttonText = buttonText.orEmpty())
                },
                discountInfo = it.discountInfo?.run {
                    // Discount info is also null when absent; its label and description get no
                    // defaults.
                    AppointmentDiscountInfo(label, description)
                }
            )
        }.orEmpty()
    }
}
