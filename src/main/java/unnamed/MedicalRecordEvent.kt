package unnamed

/**
 * Response with the latest medical record events; only the common code and message are read.
 */
class MedicalRecordEvent : ApiResponse2()
