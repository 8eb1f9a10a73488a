/*
 * Supplies two RxJava schedulers, one for subscribing and one for observing.
 */
package unnamed

import io.reactivex.Scheduler

interface AppointmentSourceProvider {

    val referralSource: Scheduler

    val appointmentSource: Scheduler
}
