/*
 * Turns a NullableValue into a result: when a value is present it is cast to PaymentsState and
 * passed to ResultSource.just, otherwise FragmentUtils.failure is returned.
 */
package unnamed

object PaymentsServicesMapper : MapperFunction {
    override fun apply(param: Any): Any {
        val nullable = param as NullableValue
        if (nullable.hasValue()) {
            val result = nullable.value as PaymentsState
            return ResultSource.just(result)
        }
        return FragmentUtils.failure("Optional value is null")
    }
}
