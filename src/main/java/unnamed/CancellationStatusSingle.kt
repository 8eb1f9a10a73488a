package unnamed

import retrofit2.Response as EmailChangeResponse

internal class CancellationStatusSingle(private val api: AppointmentsRepository3, private val requestId: String) : PollingObserver<EmailChangeResponse<CoroutineAdapter>> {

    override fun getSingle() = api.apiService.getCancellationStatus(requestId)

    override fun onStart() {}

    override fun onComplete() {}

    override fun onFailure(error: Throwable) = Result.failure<EmailChangeResponse<CoroutineAdapter>>(error)

    /**
     * Success means the response code is exactly 200; any other code counts as unsuccessful.
     */
    override fun onSuccess(value: EmailChangeResponse<CoroutineAdapter>) = value.code() == 200
}
