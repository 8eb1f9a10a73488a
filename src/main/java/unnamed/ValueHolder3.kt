package unnamed

/**
 * Wraps a DecisionsApi instance in one read-only property.
 */
class ValueHolder3(val value: DecisionsApi)
