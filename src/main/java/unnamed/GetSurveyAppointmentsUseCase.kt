/*
 * Holds a PinAuthRepository as delegate and declares no behaviour of its own.
 */
package unnamed

class GetSurveyAppointmentsUseCase(val delegate: PinAuthRepository)
