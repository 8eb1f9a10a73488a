/*
 * Sealed attachments state; its one shown case, Loaded, carries the attachment list.
 */
package unnamed

sealed class AttachmentsState {

    class Loaded(@JvmField val attachments: List<AttachmentItem>) : AttachmentsState()
}
