/*
 * Converts appointment booking responses into AppointmentBookingError states. A successful body
 * becomes Success, built from the fields of its data block. An error body goes through the static
 * mapError, which picks a state from the error code. The companion keeps that mapping usable
 * without an instance.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice

class AppointmentBookingConverter(
    serviceProxyFactory: ErrorBodyConverter,
    val questionnaireMapper: AppointmentMapper2
) : AbstractResponseHandler<AppointmentDataResponse, AppointmentBookingError>(serviceProxyFactory) {
    override fun handleErrorBody(errorBody: ErrorBody): AppointmentBookingError {
        return mapError(errorBody)
    }

    override fun mapResponse(response: AppointmentDataResponse): AppointmentBookingError {
        val dataResponse = response
        // Each read goes through data?., so when the data block is null every field stays null and
        // the id goes through longOrMinusOne with null.
        val id = AppointmentHelpers.longOrMinusOne(dataResponse.data?.appointmentId)
        val questionnaire = questionnaireMapper.toQuestionnaire(dataResponse.data?.surveys)
        val accessToken = dataResponse.data?.accessToken
        val appointmentType = dataResponse.data?.appointmentType
        val appointmentTypeLabel = dataResponse.data?.appointmentTypeLabel

        val priceValue = dataResponse.data?.price
        val priceText = dataResponse.data?.priceText
        // A price is built only when priceText is non-blank, while priceValue may still be null: a
        // null or blank priceText gives a null price even if a price value was sent.
        val price = priceText.takeIf { !it.isNullOrBlank() }?.let {
            BookingPrice(priceValue, it)
        }
        val bonus = dataResponse.data?.bonus
        // Each discount keeps only its description, and every one gets an empty string as its
        // first argument; a null discounts list stays null.
        val discounts = dataResponse.data?.discounts?.map {
            val description = it.description
            AppointmentDiscountInfo("", description)
        }
        return AppointmentBookingError.Success(
            appointmentId = id,
            questionnaire = questionnaire,
            accessToken = accessToken,
            appointmentType = appointmentType,
            appointmentTypeLabel = appointmentTypeLabel,
            price = price,
            bonus = bonus,
            discountsInfo = discounts,
        )
    }

    companion object {
        @JvmStatic
        fun mapError(errorBody: ErrorBody): AppointmentBookingError {
            // Codes match exactly, and both incorrect-code auth variants give Idle. Any unlisted
            // code gives Loading: an unknown code such as "X" yields Loading, not Failure.
            when (errorBody.code) {
                "SCHEDULE_ERROR_DURING_REQUEST" -> return AppointmentBookingError.Failure(errorBody.message as String)
                "AUTH_ERROR_INCORRECT_CODE" -> return AppointmentBookingError.Idle
                "AUTH_ERROR_INCORRECT_CODE_OR_DATA_HASH" -> return AppointmentBookingError.Idle
                "SCHEDULE_ERROR_TELEMED_EHR_NOT_FOUND" -> return AppointmentBookingError.Cancelled
                "OAS_ERROR_APPOINTMENT_LIMIT_REACHED" -> return AppointmentBookingError.Empty
                else -> return AppointmentBookingError.Loading
            }
        }
    }
}
