package unnamed

/** The appointment preparation screen's name for its view model (AppointmentFullCell). */
typealias AppointmentPreparationViewModel = AppointmentFullCell
