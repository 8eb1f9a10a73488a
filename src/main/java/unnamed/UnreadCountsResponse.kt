package unnamed

/**
 * Response with the unread notification counts; only the common code and message are read.
 */
class UnreadCountsResponse : ApiResponse2()
