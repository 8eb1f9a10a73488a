package unnamed

/**
 * Result of removing a summary attachment. Success carries the dates the analytics event sends;
 * Error is the failure built from an error body or a thrown error.
 */
sealed class RemoveAttachmentResult {
    class Success(val executionDate: String, val uploadingDate: String) : RemoveAttachmentResult()
    open class Failure(val message: String) : RemoveAttachmentResult()
    class Error(message: String) : Failure(message)
}
