package unnamed

import com.google.android.gms.internal.measurement.xRPUeYxKGRFv1

class RecommendationTestMapper : Mapper<OptionalValue<*>, Result3<*>>, ValueFunction {
    /**
     * The looked-up object is cast to FeatureFlags. Any other type throws ClassCastException.
     */
    override fun loadItems(): Any? {
        val items = ListHolder.items
        return (xRPUeYxKGRFv1.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as FeatureFlags).currentValue()
    }

    /**
     * An empty optional becomes a failure result. A present value must be
     * GeneralRecommendationTestDetails, or the cast throws.
     */
    override fun apply(optional: OptionalValue<*>): Result3<*> {
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Result3.success<GeneralRecommendationTestDetails>(optional.value as GeneralRecommendationTestDetails)
        }
    }

    companion object {
        @JvmField
        val PRIMARY = RecommendationTestMapper()

        @JvmField
        val SECOND = RecommendationTestMapper()
    }
}
