/*
 * Holds an AppointmentConfirmationRepository given at construction and exposes it as value.
 */
package unnamed

class ConfirmStep2UseCase(
        val value: AppointmentConfirmationRepository,
)
