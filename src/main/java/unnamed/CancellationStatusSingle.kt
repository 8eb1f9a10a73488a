package unnamed

class CancellationStatusSingle(private val api: AppointmentsRepository3, private val requestId: String) : SingleRequest<EmailChangeResponse> {

    override fun getSingle() = io.reactivex.internal.operators.single.SingleMap(
        api.apiService.getCancellationStatus(requestId),
        StatusObserver()
    )

    override fun onStart() {}

    override fun onComplete() {}

    override fun onFailure(error: Throwable) = ResultUnwrapper.failure(error)

    /**
     * Success means the response meta code is exactly 200; any other code counts as unsuccessful.
     */
    override fun isSuccessful(result: EmailChangeResponse) = result.meta.code == 200
}
