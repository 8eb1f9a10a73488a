/*
 * Turns an optional value into a result: empty becomes a failure, and a present value is cast to
 * an EHR renaming result.
 */
package unnamed

object OptionalToResultMapper : MapFunction<NullableValue<Any>, DeferredResult<Any>> {

  override fun apply(t: NullableValue<Any>): DeferredResult<Any> {
    return when (!t.hasValue()) {
      true -> FragmentUtils.failure("Optional value is null")
      else -> DeferredResult.of((t.value as EhrRenamingResultModel))
    }
  }

}
