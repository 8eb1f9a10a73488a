/*
 * Turns an OptionalValue into an AsyncResult of AppointmentsListModel, or a failure when it is
 * empty; getCount returns an Int from an external call after reading ListHolder.
 */
package unnamed

class AppointmentsListMapper : Function2<Any?, Any?>, CallableSource<Any> {

    override fun apply(o: Any?): Any? {
        // An input that is not an OptionalValue throws ClassCastException here, before the
        // presence check.
        val optional = o as OptionalValue
        return if (!optional.isPresent()) {
            failure("Optional value is null")
        } else {
            AsyncResult.of(optional.value as AppointmentsListModel)
        }
    }

    override fun getCount(): Int {
        // reads the list so that its holder is initialized first
        val items = ListHolder.items
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .BxFPvgh2cvFknqktkqu7().toInt()
    }

    companion object {

        @JvmField
        val INSTANCE = AppointmentsListMapper()

        @JvmField
        val INSTANCE_COUNT_SOURCE = AppointmentsListMapper()
    }
}
