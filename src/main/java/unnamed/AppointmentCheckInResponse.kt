package unnamed

/**
 * Answer to a check-in: the cabinet, which DataResponseMapper (the arrival call's mapper) reads.
 */
typealias AppointmentCheckInResponse = CabinetResponse
