/*
 * Unwraps an optional analysis result into a single: an empty optional becomes an error single,
 * and a present value is emitted unchanged. The companion object holds two separate instances of
 * the class.
 */
package unnamed

class AnalysisConfidentialResultMapper :
  RxFunction<OptionalValue<AnalysisConfidentialResultModel?>, RxSingle<AnalysisConfidentialResultModel>>,
  ValueSupplier<Any> {

  override fun apply(input: OptionalValue<AnalysisConfidentialResultModel?>): RxSingle<AnalysisConfidentialResultModel> {
    return if (!input.hasValue()) {
      // With an empty input, downstream subscribers receive this error instead of a value.
      SingleErrors.error("Optional value is null")
    } else {
      RxSingle.just(input.value as AnalysisConfidentialResultModel)
    }
  }

  override fun get(): Any {
    val flags = MeasurementFlags.ALL
    return com.google.android.gms.internal.measurement.T4QFoy1dNPZMJbf.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
      .X3Yl47W6qeLqh().toInt()
  }

  companion object {
    @JvmField
    val INSTANCE = AnalysisConfidentialResultMapper()

    @JvmField
    val SUPPLIER_INSTANCE = AnalysisConfidentialResultMapper()
  }
}
