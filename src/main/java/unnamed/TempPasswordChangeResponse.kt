package unnamed

/**
 * Response of the temporary password change; callers read only the common message and code.
 */
class TempPasswordChangeResponse : ApiResponse2()
