package unnamed

/**
 * Maps the unread notifications count response (notifications/count); the body is passed on as is.
 */
class ErrorResponseConverter(errorBodyConverter: ServiceProxyFactory) :
    AbstractResponseHandler<UnreadCountsResponse, UnreadCountsResponse>(errorBodyConverter) {

    override fun mapResponse(response: UnreadCountsResponse): UnreadCountsResponse = response
}
