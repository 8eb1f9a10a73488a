/*
 * Wraps a single integer id in an immutable holder.
 */
package unnamed

class IdHolder(val id: Int)
