package unnamed

import io.reactivex.Single

/** Turns an optional schedules list into a [Single], failing when no value is present. */
object SchedulesListMapper : io.reactivex.functions.Function<Optional<*>, Single<*>> {
    override fun apply(optional: Optional<*>): Single<*> {
        // An empty Optional becomes a failed Single instead of emitting null.
        if (!optional.hasValue()) {
            return FragmentUtils.failure("Optional value is null")
        } else {
            // Throws ClassCastException if the value is not a SchedulesListModel.
            return Single.just(optional.value as SchedulesListModel)
        }
    }
}
