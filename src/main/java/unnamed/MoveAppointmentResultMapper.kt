package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.appointments.scheduled.model.MoveAppointmentResult

object MoveAppointmentResultMapper : Function<Optional, Single<MoveAppointmentResult>> {
    override fun apply(
        t: Optional
    ): Single<MoveAppointmentResult> {

        // An empty Optional becomes a failure; otherwise the value is cast to
        // MoveAppointmentResult.
        if (!t.hasValue()) return FragmentUtils.failure(
            "Optional value is null"
        )

        return Single.just(
            t.value as MoveAppointmentResult
        )
    }
}
