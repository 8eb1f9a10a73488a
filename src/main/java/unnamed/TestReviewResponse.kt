package unnamed

/**
 * Response to the sent answers of a recommended test; only the common code and message are read.
 */
class TestReviewResponse : ApiResponse2()
