/*
 * Wraps one CounterSource in a holder that exposes it as value.
 */
package unnamed

class CounterSourceHolder(val value: CounterSource)
