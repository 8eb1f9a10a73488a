package unnamed

/**
 * Response with the growth records of a child; only the common code and message are read.
 */
class GrowthRecord : ApiResponse2()
