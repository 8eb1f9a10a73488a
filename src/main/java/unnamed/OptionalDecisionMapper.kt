package unnamed

// (The merged library roles, a measurement-flag supplier (getDecisions), RecyclerView's styleable attrs and an Rx
// wrapAsMaybe, were dropped: no app code uses them.)
class OptionalDecisionMapper : Mapper<Any?, Any?> {
    // Optional -> Single of its value
    override fun apply(o: Any?): Any {
        // A non-OptionalValue argument throws a ClassCastException here.
        o as OptionalValue

        // An empty optional becomes a failure rather than emitting null.
        return if (!(o.hasValue()))
            FragmentUtils.failure<Any>("Optional value is null")
        else
            io.reactivex.Single.just(o.value)
    }

    companion object {
        @JvmField
        val INSTANCE = OptionalDecisionMapper()

        /**
         * This is a separate instance from INSTANCE, so identity comparisons between them fail.
         */
        @JvmField
        val DEFAULT = OptionalDecisionMapper()
    }
}
