/*
 * Wraps a single Payload in one read-only property.
 */
package unnamed

class DataHolder(val data: Payload)
