/*
 * Unwraps a nullable-value wrapper of an appointments list into a Single, producing the
 * FragmentUtils.failure result when it is empty, and reports a count read from a config value
 * provider.
 */
package unnamed

class AppointmentsListMapper2 :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<AppointmentsListModel>, Single<AppointmentsListModel>>,
    CallableSource<Any> {
    override fun apply(optional: NullableValue<AppointmentsListModel>): Single<AppointmentsListModel> =
        if (optional.hasValue()) {
            Single.EfcVhBKTa1o48OMCgwn4(
                optional.value as AppointmentsListModel
            )
        } else {
            FragmentUtils.failure("Optional value is null")
        }

    companion object {
        val INSTANCE = AppointmentsListMapper2()

        val INSTANCE_SUPPLIER = AppointmentsListMapper2()
    }

    /**
     * If the chain returns something other than a ConfigValueProvider, the cast throws
     * ClassCastException.
     */
    override fun getCount(): Int {
        // The list itself is unused; only the static access of AppConfig happens here
        AppConfig.items
        return (com.google.android.gms.internal.measurement.OxRpE1P7pPO7rzxoupj.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as ConfigValueProvider).readValue().toInt()
    }
}
