/*
 * Holds an AppointmentConfirmationRepository, exposed through the value property.
 */
package unnamed

class StateHolder11(val value: AppointmentConfirmationRepository)
