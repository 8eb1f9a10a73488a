package unnamed

/**
 * Response of the first support login step; only the common code and message are read.
 */
class SupportLoginStep1Response : ApiResponse2()
