/*
 * Wraps a single SearchStateProvider in a read-only value property.
 */
package unnamed

class SearchStateHolder(val value: SearchStateProvider)
