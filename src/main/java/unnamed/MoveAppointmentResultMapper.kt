package unnamed

import unnamed.Single
import io.reactivex.functions.Function

object MoveAppointmentResultMapper : Function<Optional<*>, Single<Route>> {
    override fun apply(
        t: Optional<*>
    ): Single<Route> {

        // An empty Optional becomes a failure; otherwise the value is cast to
        // Route, the move result that ResultErrorMapper makes.
        if (!t.hasValue()) return ResultFactory.failure(
            "Optional value is null"
        )

        return Single.just(
            t.value as Route
        )
    }
}
