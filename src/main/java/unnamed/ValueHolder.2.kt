package unnamed

/**
 * Wraps a single counter source and adds no behaviour.
 */
internal class ValueHolder(val counterSource: CounterSource)
