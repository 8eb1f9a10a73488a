package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : AppointmentSourceProvider {
    /**
     * Re-read on every access, since this is a getter rather than a stored value.
     */
    override val referralSource: Scheduler get() = Schedulers.io()
    override val appointmentSource: Scheduler get() = AndroidSchedulers.mainThread()

    fun io(): Scheduler = referralSource
    fun main(): Scheduler = appointmentSource

    /** The main thread, under the name the Java screens call. */
    fun ui(): Scheduler = appointmentSource
}
