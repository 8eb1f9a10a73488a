/*
 * Immutable holder for a single booking destination builder value.
 */
package unnamed

class SingleValueWrapper(val value: BookingDestinationBuilder)
