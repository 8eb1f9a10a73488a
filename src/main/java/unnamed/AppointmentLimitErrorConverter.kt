/*
 * Turns confirmation step 1 results into a LoadState4: any parsed response gives Empty, the
 * appointment-limit error code gives Failed, and every other error code gives Ready.
 */
package unnamed

class AppointmentLimitErrorConverter(
    proxyFactory: ServiceProxyFactory?
) : AbstractResponseHandler<AppointmentConfirmationStep1Response, LoadState4>(proxyFactory) {
    override fun mapResponse(response: AppointmentConfirmationStep1Response) = LoadState4.Empty

    override fun handleErrorBody(errorBody: ErrorBody) = when (errorBody.code) {
        "OAS_ERROR_APPOINTMENT_LIMIT_REACHED" -> LoadState4.Failed
        else -> LoadState4.Ready
    }
}
