package unnamed

/** Turns an optional schedules list into a [Single], failing when no value is present. */
object SchedulesListMapper : MapFunction<Optional<*>, Single<*>> {
    override fun apply(optional: Optional<*>): Single<*> {
        // An empty Optional becomes a failed Single instead of emitting null.
        if (!optional.hasValue()) {
            return failure("Optional value is null")
        } else {
            // Throws ClassCastException if the value is not a SchedulesListModel.
            return Single.just(optional.value as SchedulesListModel)
        }
    }
}
