/*
 * Maps a NullableValue to an AsyncResult. A missing value becomes an error result with a fixed
 * message. A present value is cast to TempPasswordChangeResultModel and wrapped.
 */
package unnamed

class OptionalValueMapper3<T, R> : MapFunction<NullableValue, AsyncResult<TempPasswordChangeResultModel>> {

    public override fun apply(optional: NullableValue): AsyncResult<TempPasswordChangeResultModel> {
        return if (!optional.hasValue()) {
            ResultErrors.fromMessage("Optional value is null")
        } else {
            AsyncResult.of(optional.value as TempPasswordChangeResultModel)
        }
    }

    companion object {
        /**
         * A single shared instance, since the mapper holds no state.
         */
        @JvmField
        val INSTANCE: OptionalValueMapper3<*, *> = OptionalValueMapper3<Any, Any>()
    }
}
