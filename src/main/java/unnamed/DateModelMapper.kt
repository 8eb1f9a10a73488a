/*
 * Converts an AppointmentResponse into AppointmentDetails by copying most fields directly,
 * wrapping the date in a DateModel, formatting the slot time and taking only the price's value.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class DateModelMapper(errorBodyConverter: ErrorBodyConverter, val formatter: DoctorPhotoUrlResolver) :
    AbstractResponseHandler(errorBodyConverter) {
    /**
     * The response is cast to AppointmentResponse without a check, so any other ApiResponse
     * subtype makes the cast throw ClassCastException.
     */
    override fun mapResponse(response: ApiResponse): Any {
        val appointment = (response as AppointmentResponse).appointment
        return AppointmentDetails(
            date = DateModel(appointment.date),
            slotId = appointment.slot.id,
            time = formatter.formatTime(appointment.slot.time, true),
            pairCode = appointment.pairCode,
            title = appointment.title,
            price = appointment.price.value,
            oms = appointment.oms,
            disease = appointment.disease,
            referralTitle = appointment.referralTitle,
            referralText = appointment.referralText
        )
    }
}
