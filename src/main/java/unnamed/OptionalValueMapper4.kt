/*
 * Unwraps a NullableValue: a present value is cast to PediatricsGrowthRemoveRecordResultModel and
 * wrapped with ResultSource.just, otherwise FragmentUtils.failure is returned.
 */
package unnamed

object OptionalValueMapper4 : MapperFunction {
    override fun apply(super_call: Any): Any {
        var param = super_call as NullableValue
        if (param.hasValue()) return ResultSource.just(param.value as PediatricsGrowthRemoveRecordResultModel)
        return FragmentUtils.failure("Optional value is null")
    }
}
