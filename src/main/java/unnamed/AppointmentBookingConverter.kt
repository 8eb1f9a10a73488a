package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice

class AppointmentBookingConverter(
    serviceProxyFactory: ServiceProxyFactory,
    val questionnaireMapper: AppointmentMapper2
) : AbstractResponseHandler<AppointmentBookingError>(serviceProxyFactory) {
    override fun handleErrorBody(errorBody: ErrorBody): AppointmentBookingError {
        return mapError(errorBody)
    }

    override fun mapResponse(response: ApiResponse2): AppointmentBookingError {
        val dataResponse = response as AppointmentDataResponse
        // If the data block or appointment id is missing, the id falls back through longOrMinusOne
        // instead of staying null.
        val id = dataResponse.getData()?.getAppointmentId().longOrMinusOne()
        val questionnaire = questionnaireMapper.toQuestionnaire(dataResponse.getData()?.getSurveys())
        val accessToken = dataResponse.getData()?.getAccessToken()
        val appointmentType = dataResponse.getData()?.getAppointmentType()
        val appointmentTypeLabel = dataResponse.getData()?.getAppointmentTypeLabel()

        val priceValue = dataResponse.getData()?.getPrice()
        val priceText = dataResponse.getData()?.getPriceText()
        // A price is built only when its text is non-blank. A numeric value with blank text is
        // dropped, and price stays null.
        val price = priceText.takeIf { !it.isNullOrBlank() }?.let {
            BookingPrice(priceValue, it)
        }
        val bonus = dataResponse.getData()?.getBonus()
        val discounts = dataResponse.getData()?.getDiscounts()?.map {
            val description = it.getDescription()
            // Only the description of each discount is carried over.
            AppointmentDiscountInfo("", description)
        }
        // Every response reaching here maps to Success, even when data is absent. Fields that are
        // missing stay null.
        return AppointmentBookingError.Success(
            id = id,
            appointment = questionnaire,
            accessToken = accessToken,
            appointmentType = appointmentType,
            appointmentTypeLabel = appointmentTypeLabel,
            price = price,
            bonus = bonus,
            discounts = discounts,
        )
    }

    companion object {
        @JvmStatic
        fun mapError(errorBody: ErrorBody): AppointmentBookingError {
            // Codes are matched exactly, and any unlisted code falls through to Loading. Both
            // incorrect-code variants map to Idle.
            when (errorBody.getCode()) {
                "SCHEDULE_ERROR_DURING_REQUEST" -> return AppointmentBookingError.Failure(errorBody.getMessage() as String)
                "AUTH_ERROR_INCORRECT_CODE" -> return AppointmentBookingError.Idle
                "AUTH_ERROR_INCORRECT_CODE_OR_DATA_HASH" -> return AppointmentBookingError.Idle
                "SCHEDULE_ERROR_TELEMED_EHR_NOT_FOUND" -> return AppointmentBookingError.Cancelled
                "OAS_ERROR_APPOINTMENT_LIMIT_REACHED" -> return AppointmentBookingError.Empty
                else -> return AppointmentBookingError.Loading
            }
        }
    }
}
