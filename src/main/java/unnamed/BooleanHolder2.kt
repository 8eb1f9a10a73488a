/*
 * Wraps one read-only error flag in a plain holder.
 */
package unnamed

class BooleanHolder2(val isError: Boolean)
