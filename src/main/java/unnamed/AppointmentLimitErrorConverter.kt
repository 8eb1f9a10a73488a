package unnamed

class AppointmentLimitErrorConverter(
    proxyFactory: ServiceProxyFactory?
) : AbstractResponseHandler<LoadState4, MakeAppointmentResponse>(proxyFactory) {
    override fun mapResponse(response: MakeAppointmentResponse) = LoadState4.Empty

    /**
     * Only the limit-reached code maps to Failed. Any other error body maps to Ready.
     */
    override fun handleErrorBody(errorBody: ErrorBody) = when (errorBody.errorCode) {
        "OAS_ERROR_APPOINTMENT_LIMIT_REACHED" -> LoadState4.Failed
        else -> LoadState4.Ready
    }
}
