/*
 * Wraps a single SummaryAttachmentRepository reference in a read-only property.
 */
package unnamed

class ValueHolder23(
    val value: SummaryAttachmentRepository
)
