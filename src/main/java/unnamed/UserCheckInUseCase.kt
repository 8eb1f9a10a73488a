package unnamed

/**
 * Sends the patient's check-in arrival status (userCheckInUseCase of the appointment details screen).
 */
class UserCheckInUseCase(val repository: AppointmentsRepository2)
