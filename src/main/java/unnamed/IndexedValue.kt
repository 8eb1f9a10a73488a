/*
 * Pairs a value with its integer position; data class equality compares both.
 */
package unnamed

data class IndexedValue<out T>(val index: Int, val value: T)
