package unnamed

/**
 * Turns an attachment picked by uri into a local file, through the uri converter it holds.
 */
class AttachmentProcessor(@JvmField val uploader: MediaStoreSaver)
