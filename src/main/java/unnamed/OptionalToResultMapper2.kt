/*
 * RxJava mapper from Optional to Single: a present value is cast and emitted, an absent one yields
 * FragmentUtils' failure.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

internal class OptionalToResultMapper2<T, R> : Function<Optional<T>, Single<PediatricsGrowthCreateRecordResultModel>> {
    override fun apply(optional: Optional<T>): Single<PediatricsGrowthCreateRecordResultModel> {
        return when {
            // A present value of another type throws ClassCastException here rather than producing
            // a failed Single.
            optional.hasValue() -> Single.of(optional.value as PediatricsGrowthCreateRecordResultModel)
            else -> FragmentUtils.failure("Optional value is null")
        }
    }

    companion object {
        /**
         * One shared instance for all callers.
         */
        val instance = OptionalToResultMapper2<Any?, Any>()
    }
}
