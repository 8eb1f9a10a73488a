/*
 * Turns appointment replies into routes: data becomes an IdRoute with appointment id and bonus,
 * and an error body becomes a TagRoute with its message.
 */
package unnamed

class ResultErrorMapper(
    proxyFactory: ErrorBodyConverter
) : AbstractResponseHandler<AppointmentResponse, Route>(proxyFactory) {

    /**
     * Missing data throws IllegalArgumentException rather than yielding a route.
     */
    override fun mapResponse(response: AppointmentResponse): Route {
        return (response as AppointmentResponse)
            .data
            ?.run { Route.IdRoute(appointmentId, bonus) }
            ?: throw IllegalArgumentException("Server returned invalid data")
    }

    override fun handleErrorBody(errorBody: ErrorBody): Route {
        // A null message becomes an empty tag rather than null.
        return Route.TagRoute(errorBody.message.orEmpty())
    }
}
