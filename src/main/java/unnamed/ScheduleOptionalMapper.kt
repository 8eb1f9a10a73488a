package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

object ScheduleOptionalMapper : Function<Optional<DoctorSchedules>, Single<DoctorSchedules>> {

    override fun apply(optional: Optional<DoctorSchedules>): Single<DoctorSchedules> =
        if (optional.hasValue()) {
            Single.just(optional.value as DoctorSchedules)
        } else {
            FragmentUtils.failure(("Optional value is null"))
        }
}
