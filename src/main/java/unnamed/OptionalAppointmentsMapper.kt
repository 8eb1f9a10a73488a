package unnamed

import io.reactivex.Single

/**
 * Optional-unwrapping mapper. (The merged measurement-flag supplier role was dropped, as in the
 * other merged mappers: no caller uses it here.)
 */
class OptionalAppointmentsMapper :
    io.reactivex.functions.Function<Any, Single<Any>> {

    override fun apply(
        input: Any,
    ): Single<Any> {
        // The input must be an Optional (the response mappers' result).
        val optional = input as Optional<*>
        // An empty optional becomes an error result instead of a null success.
        return if (optional.hasValue()) {
            // The page model's class (AppointmentsListModel) is lost: no file holds it and no
            // caller reads a member of it, so the value passes on as it is.
            val data = optional.value as Any
            Single.just(data)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }

    companion object {
        @JvmField
        val APPOINTMENTS_MAPPER = OptionalAppointmentsMapper()

        /**
         * A separate instance of the same class, exposed for the supplier role.
         */
        @JvmField
        val FLAG_SUPPLIER = OptionalAppointmentsMapper()
    }
}
