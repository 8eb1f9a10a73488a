package unnamed

import io.reactivex.Single


class OptionalSpecialitiesMapper<T, R> : io.reactivex.functions.Function<Any?, Single<List<AppointmentDiscountEntry>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Single<List<AppointmentDiscountEntry>> {
        // Unchecked cast: an input that is not an Optional throws ClassCastException, and list
        // element types go unchecked.
        val optional: Optional<List<AppointmentDiscountEntry>> =
            t as Optional<List<AppointmentDiscountEntry>>
        // An empty value becomes a failure with a fixed message instead of a null list.
        return if (optional.hasValue()) Single.just(
            optional.value as List<AppointmentDiscountEntry>
        ) else FragmentUtils.failure(
            "Optional value is null"
        )
    }

    companion object {
        @JvmField
        val INSTANCE: OptionalSpecialitiesMapper<Any?, Any?> = OptionalSpecialitiesMapper()
    }
}
