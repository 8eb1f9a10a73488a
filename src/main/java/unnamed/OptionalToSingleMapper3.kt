/*
 * Turns an optional EhrChangeEmailResult into a Single. When a value is held, the Single emits it;
 * otherwise ResultFactory builds a failure with a fixed message. As a ValueSupplier, get reads
 * MeasurementRegistry.items and then returns read() from a settings object fetched by a static
 * call.
 */
package unnamed

internal class OptionalToSingleMapper3 : MapFunction<Optional<EhrChangeEmailResult>, Single<EhrChangeEmailResult>>, ValueSupplier<Any?> {
    companion object {
        /**
         * INSTANCE and SUPPLIER_INSTANCE are two separate objects of this field-less class.
         */
        @JvmField
        val INSTANCE = OptionalToSingleMapper3()

        @JvmField
        val SUPPLIER_INSTANCE = OptionalToSingleMapper3()
    }

    override fun apply(optional: Optional<EhrChangeEmailResult>): Single<EhrChangeEmailResult> {
        if (optional.hasValue()) {
            return Single.just(optional.value as EhrChangeEmailResult)
        } else {
            return ResultFactory.failure("Optional value is null")
        }
    }

    override fun get(): Any? {
        // Only read here; the list itself is not used.
        val items = MeasurementRegistry.items
        return (com.google.android.gms.internal.measurement.cQ5ZcXoX1KeV07W6.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as MeasurementSettings)
            .read()
    }
}
