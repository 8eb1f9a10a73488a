/*
 * Holds a single GatewayRepository, fixed at construction.
 */
package unnamed

internal class ValueHolder12(val value: GatewayRepository)
