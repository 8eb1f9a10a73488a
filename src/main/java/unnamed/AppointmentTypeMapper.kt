package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata

class AppointmentTypeMapper(u: ErrorBodyConverter) : AbstractResponseHandler(u) {

    /**
     * Throws ClassCastException for any response that is not a ServiceListResponse. Null data
     * gives an empty list, and a missing label becomes an empty string.
     */
    override fun mapResponse(response: ApiResponse): kotlin.Any {
        return (response as ServiceListResponse).data?.map {
            AppointmentTypeMetadata(
                type = it.type,
                description = it.description,
                label = it.label.orEmpty(),
                modal = it.modalInfo?.run {
                    AppointmentTypeMetadata.Modal(title = title, text = text, buttonText)
                },
                discountInfo = it.discountInfo?.run {
                    AppointmentDiscountInfo(label, description)
                }
            )
        }.orEmpty()
    }
}
