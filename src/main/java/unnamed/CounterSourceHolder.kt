/*
 * Holds a CounterSource privately and declares no members of its own.
 */
package unnamed

class CounterSourceHolder(private val wrapped: CounterSource)
