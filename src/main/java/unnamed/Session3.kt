package unnamed

/**
 * Sends the patient's check-in arrival status (userCheckInUseCase of the appointment details screen).
 */
class Session3(val repository: AppointmentsRepository2)
