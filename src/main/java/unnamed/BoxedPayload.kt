/*
 * Wraps a CheckupRepository instance in a single read-only holder.
 */
package unnamed

class BoxedPayload(val value: CheckupRepository)
