package unnamed

/**
 * Response of an EHR rename; only the common code and message are read.
 */
class EhrRenameResponse : ApiResponse2()
