/*
 * Maps an Optional result to a SingleResult: a present value becomes a successful result, and an
 * absent one becomes a failure. get() returns the flag value of the MeasurementFlags object from a
 * static call.
 */
package unnamed

// Также поставляет значение флага measurement
class OptionalResultMapper2 :
    MapFunction<Optional<PaymentReferenceResultModel>, SingleResult<PaymentReferenceResultModel>>,
    ValueSupplier<Any?> {

    override fun apply(optional: Optional<PaymentReferenceResultModel>): SingleResult<PaymentReferenceResultModel> = when {
        optional.isPresent -> SingleResult.just(optional.value as PaymentReferenceResultModel)
        else -> ResultFactory.failure("Optional value is null")
    }

    override fun get(): Any? =
        (com.google.android.gms.internal.measurement.aqIYmVvd7Acjv.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as MeasurementFlags)
            .flagValue()

    /**
     * INSTANCE and SUPPLIER are two separate instances with the same behaviour.
     */
    companion object {
        @JvmField
        val INSTANCE = OptionalResultMapper2()

        @JvmField
        val SUPPLIER = OptionalResultMapper2()
    }
}
