package unnamed

/**
 * referralSource is passed to subscribeOn, and appointmentSource to observeOn.
 */
interface AppointmentSourceProvider {

    val referralSource: TaskScheduler

    val appointmentSource: TaskScheduler
}
