package unnamed

import ru.syrivel.lk.data.auth.login.api.util.bearerToken

class AppointmentStatusRequest(
    private val service: AppointmentConfirmationService,
    private val appointmentId: String,
    private val date: String?
) : RequestCallback<ApiResponse> {

    override fun getSingle() =
        service.apiService.getAppointmentStatus(
            appointmentId = appointmentId,
            authorization = date?.let(::bearerToken)
        )
            .onErrorResumeNext(ErrorResponseFunction())

    /**
     * Any 4xx counts as handled, like 200; every other code, such as 201 or 500, returns false.
     */
    override fun onSuccess(value: ApiResponse): Boolean {
        val code = value.response.statusCode
        return code == 200 || code in 400..499
    }

    override fun onStart() {}

    override fun onFailure(error: Throwable) = error.asRetrofitApiError()

    override fun onComplete() {}

}
