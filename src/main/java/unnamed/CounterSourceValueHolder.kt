/*
 * Wraps a single CounterSource so it can be passed around as one read-only property.
 */
package unnamed

internal class CounterSourceValueHolder(val counterSource: CounterSource)
