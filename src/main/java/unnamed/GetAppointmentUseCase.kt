/*
 * Holds an AppointmentsRepository2 reference and declares no members of its own.
 */
package unnamed

class GetAppointmentUseCase(val api: AppointmentsRepository2)
