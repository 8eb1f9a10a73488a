/*
 * Wraps one TimedRequestSource and exposes it as the read-only property api.
 */
package unnamed

class ApiHolder(val api: TimedRequestSource)
