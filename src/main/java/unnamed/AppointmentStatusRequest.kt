/*
 * Builds a status request for one appointment and judges each HTTP response by its code. onStart
 * and onComplete do nothing, and onFailure wraps the error in a failed Result.
 */
package unnamed

import retrofit2.Response as ApiResponse
import ru.syrivel.lk.data.auth.login.api.util.bearerToken

class AppointmentStatusRequest(
    private val service: AppointmentConfirmationService,
    private val appointmentId: String,
    private val date: String?
) : PollingObserver<ApiResponse<AppointmentDataResponse>> {

    override fun getSingle() =
        service.apiService.getAppointmentStatus(
            longPollUuid = appointmentId,
            token = date?.let(::bearerToken)
        )
            .onErrorResumeNext(ErrorResponseFunction<AppointmentDataResponse>())

    override fun onSuccess(value: ApiResponse<AppointmentDataResponse>): Boolean {
        val code = value.code()
        // For example, 200 and 404 give true, while 201, 302 and 500 give false.
        return code == 200 || code in 400..499
    }

    override fun onStart() {}

    override fun onFailure(error: Throwable) = Result.failure<ApiResponse<AppointmentDataResponse>>(error)

    override fun onComplete() {}

}
