/*
 * Wraps an appointment confirmation repository, exposing it as a public property.
 */
package unnamed

class ConfirmInOneStepUseCase(
    val service: AppointmentConfirmationRepository
)
