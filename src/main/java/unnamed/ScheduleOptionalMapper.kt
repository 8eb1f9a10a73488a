/*
 * Turns an Optional schedule into a Single: a present value is emitted, and an absent one becomes
 * a failure built by ResultFactory.
 */
package unnamed

import unnamed.Single
import io.reactivex.functions.Function

object ScheduleOptionalMapper : Function<Optional<DoctorSchedules>, Single<DoctorSchedules>> {

    override fun apply(optional: Optional<DoctorSchedules>): Single<DoctorSchedules> =
        if (optional.hasValue()) {
            Single.just(optional.value as DoctorSchedules)
        } else {
            ResultFactory.failure(("Optional value is null"))
        }
}
