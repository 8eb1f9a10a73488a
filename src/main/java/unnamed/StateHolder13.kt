/*
 * Wraps a single AttachmentSource, exposed as the read-only holder property.
 */
package unnamed

class StateHolder13(val holder: AttachmentSource)
