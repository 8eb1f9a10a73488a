/*
 * Wraps a single BookingModeUseCase as its state property.
 */
package unnamed

class StateWrapper(val state: BookingModeUseCase)
