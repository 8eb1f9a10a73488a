package unnamed

/**
 * Response of a bank card removal; only the common code and message are read.
 */
class DeleteCardResponse : ApiResponse2()
