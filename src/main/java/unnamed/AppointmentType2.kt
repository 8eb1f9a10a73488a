package unnamed

/**
 * Maps the pediatric checkup detail response (pediatrics/checkups/{id}); the body is passed on as is.
 */
class AppointmentType2(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<AppointmentDetailsResponse, AppointmentDetailsResponse>(errorBodyConverter) {

    override fun mapResponse(response: AppointmentDetailsResponse): AppointmentDetailsResponse = response
}
