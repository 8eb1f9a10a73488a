package unnamed

/**
 * Use case over one CounterSource; the launch and home view models only hold it.
 */
class ValueHolder30(val counterSource: CounterSource)
