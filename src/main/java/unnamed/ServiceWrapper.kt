/*
 * Holds one CounterSource, exposed as the read-only service property.
 */
package unnamed

class ServiceWrapper(
    val service: CounterSource
)
