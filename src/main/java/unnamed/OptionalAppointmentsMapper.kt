package unnamed

class OptionalAppointmentsMapper :
    io.reactivex.functions.Function<OptionalValue, DataResult<AppointmentsListModel, AppError>>,
    ValueSupplier<Any> {

    override fun apply(
        optional: OptionalValue,
    ): DataResult<AppointmentsListModel, AppError> {
        // An empty optional becomes an error result instead of a null success.
        return if (optional.hasValue()) {
            // A value of any other type throws ClassCastException here.
            val data = optional.value as AppointmentsListModel
            DataResult.success(data)
        } else {
            ErrorResults.fromMessage("Optional value is null")
        }
    }

    override fun supply(): Any {
        // Reading the defaults list makes sure its class is initialised before the flag is read.
        @Suppress("UNUSED_VARIABLE")
        val defaults = MeasurementFlags.defaults
        // Throws ClassCastException if the returned object is not a MeasurementFlagSet.
        return (com.google.android.gms.internal.measurement.PEnFTdP0P2oYkcuFx6zQNCjeWUg4u.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as MeasurementFlagSet)
            .flagValue()
    }

    companion object {
        @JvmField
        val APPOINTMENTS_MAPPER = OptionalAppointmentsMapper()

        /**
         * A separate instance of the same class, exposed for the supplier role.
         */
        @JvmField
        val FLAG_SUPPLIER = OptionalAppointmentsMapper()
    }
}
