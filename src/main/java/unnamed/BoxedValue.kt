/*
 * Wraps a PinAuthRepository instance in a single read-only holder.
 */
package unnamed

class BoxedValue(val value: PinAuthRepository)
