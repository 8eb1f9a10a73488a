/*
 * Holds one AppointmentScheduler, fixed at construction.
 */
package unnamed

internal class StateHolder9(val value: AppointmentScheduler)
