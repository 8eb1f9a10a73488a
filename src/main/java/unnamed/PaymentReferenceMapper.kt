package unnamed

import com.google.android.gms.internal.measurement.agteCTNCKglXhj1343GJnr

class PaymentReferenceMapper : Function<Optional<*>, Single<PaymentReferenceResultModel>?>, ValueSource {

  override fun apply(optional: Optional<*>): Single<PaymentReferenceResultModel> {
    // An empty Optional becomes an error Single rather than a null success.
    if (!optional.hasValue()) return FragmentUtils.failure("Optional value is null")

    // A present value of another type throws ClassCastException here.
    return Single.success(optional.value as PaymentReferenceResultModel)
  }

  override fun provide(): Any? {
    val flags = MeasurementFlagRegistry.flags
    return (agteCTNCKglXhj1343GJnr.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as MeasurementFlags)
      .flagValue()
  }

  companion object {

    @JvmField
    val INSTANCE = PaymentReferenceMapper()

    @JvmField
    val INSTANCE_ALT = PaymentReferenceMapper()
  }

}
