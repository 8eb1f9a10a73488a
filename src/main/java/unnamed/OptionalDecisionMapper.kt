package unnamed

class OptionalDecisionMapper : Mapper<Any?, Any?>, ValueSupplier, CallableSource {
    // Optional -> DecisionShortModel
    override fun apply(o: Any?): Any {
        // A non-OptionalValue argument throws a ClassCastException here.
        o as OptionalValue

        // An empty optional becomes a failure rather than emitting null.
        return if (!(o.hasValue()))
            FragmentUtils.failure("Optional value is null")
        else
            Single2.just((o.value) as DecisionShortModel)
    }

    override fun getDecisions(): Any {
        val items = AppConfig.items
        return (com.google.android.gms.internal.measurement.CyJv3XdMYofCaza7Z8.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as MeasurementFlags).items()
    }

    companion object {
        @JvmField
        val INSTANCE = OptionalDecisionMapper()

        /**
         * Order matters if values are read by index from a TypedArray obtained with this array.
         */
        @JvmField
        val recyclerViewAttrs = intArrayOf(
                android.R.attr.orientation,
                android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability,
                ru.avapeter.selfservice.R.attr.fastScrollEnabled,
                ru.avapeter.selfservice.R.attr.fastScrollHorizontalThumbDrawable,
                ru.avapeter.selfservice.R.attr.fastScrollHorizontalTrackDrawable,
                ru.avapeter.selfservice.R.attr.fastScrollVerticalThumbDrawable,
                ru.avapeter.selfservice.R.attr.fastScrollVerticalTrackDrawable,
                ru.avapeter.selfservice.R.attr.layoutManager,
                ru.avapeter.selfservice.R.attr.reverseLayout,
                ru.avapeter.selfservice.R.attr.spanCount,
                ru.avapeter.selfservice.R.attr.stackFromEnd
        )

        /**
         * This is a separate instance from INSTANCE, so identity comparisons between them fail.
         */
        @JvmField
        val DEFAULT = OptionalDecisionMapper()

        /**
         * Only wraps the source and does not subscribe to it.
         */
        @JvmStatic
        fun wrapAsMaybe(single: Source): SourceWrapper {
            return SourceWrapper(single)
        }
    }
}
