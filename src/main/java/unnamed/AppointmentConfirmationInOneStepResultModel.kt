package unnamed

/** The result of booking in one step; ConsoleLogger hands it on unchanged once the Optional holds one. */
class AppointmentConfirmationInOneStepResultModel
