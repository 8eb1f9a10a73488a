/*
 * Implements the two hooks of AbstractResponseHandler for booking: handleErrorBody maps server
 * error codes to a BookingResult state, and mapResponse builds BookingResult.Booked, handing the
 * surveys to questionnaireHelper.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice
import unnamed.AppointmentHelpers.Companion.orFalse

class AppointmentQuestionnaireConverter(
    converter: ErrorBodyConverter,
    val questionnaireHelper: AppointmentMapper2,
) : AbstractResponseHandler<AppointmentDataResponse, BookingResult>(converter) {

    /**
     * Codes must match exactly. Both limit codes give Failed, and any other code, including an
     * unknown one, gives Pending.
     */
    override fun handleErrorBody(errorBody: ErrorBody): BookingResult = when (errorBody.code) {
        "SCHEDULE_ERROR_CONFLICT_WITH_PATIENT_APPOINTMENT" -> BookingResult.Rescheduled
        "SCHEDULE_ERROR_DURING_REQUEST" -> BookingResult.Cancelled
        "SCHEDULE_ERROR_TELEMED_EHR_NOT_FOUND" -> BookingResult.Loading
        "OAS_ERROR_APPOINTMENT_LIMIT_REACHED" -> BookingResult.Failed
        "OAS_ERROR_APPOINTMENT_USER_ROLE_LIMIT_REACHED" -> BookingResult.Failed
        else -> BookingResult.Pending
    }

    /**
     * The cast requires a non-null response. When its inner data is null, the nullable fields
     * below become null and each helper receives null.
     */
    override fun mapResponse(
        data: AppointmentDataResponse?
    ) = (data as AppointmentDataResponse).data.let {
        // A price is built only when priceText is non-blank, and that text becomes the currency
        // with price as the amount, so a blank priceText gives a null price. Each discount keeps
        // only its description.
        BookingResult.Booked(
            appointmentId = AppointmentHelpers.longOrMinusOne(it?.appointmentId),
            questionnaire = questionnaireHelper.toQuestionnaire(it?.surveys),
            accessToken = it?.accessToken,
            appointmentType = it?.appointmentType,
            appointmentTypeLabel = it?.appointmentTypeLabel,
            price = it?.priceText?.takeIf(String::isNotBlank)?.let { pt ->
                BookingPrice(
                    amount = it?.price,
                    currency = pt
                )
            },
            bonusRate = it?.bonus,
            isAppFeedbackView = it?.appFeedbackView.orFalse(),
            discounts = it?.discounts?.map { d ->
                AppointmentDiscountInfo("", d.description)
            }
        )
    }
}
