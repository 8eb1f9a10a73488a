/*
 * Holds a SummaryAttachmentRepository given at construction and exposes it as service.
 */
package unnamed

class CallbackHolder(
    val service: SummaryAttachmentRepository
)
