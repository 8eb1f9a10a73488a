/*
 * Holds one read-only reference given at construction, with no added behaviour.
 */
package unnamed

class ValueWrapper(val value: CounterSource)
