package unnamed

/**
 * Response with one growth record; only the common code and message are read.
 */
class GrowthRecordInfo : ApiResponse2()
