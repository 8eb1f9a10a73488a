/*
 * Converts an Optional into a Result3 of ExaminationShortModel. An empty Optional gives a failure
 * with the message "Optional value is null", and a present one gives a success holding the cast
 * value.
 */
package unnamed

class OptionalExaminationMapper : Function2<Optional<*>, Result3<ExaminationShortModel>>,
    CallableSource<Any?> {

    companion object {
        /**
         * Two separate shared instances are exposed. The class holds no fields, so they apply
         * identically.
         */
        @JvmField
        val INSTANCE = OptionalExaminationMapper()

        @JvmField
        val ALTERNATE_INSTANCE = OptionalExaminationMapper()
    }

    override fun apply(optional: Optional<*>): Result3<ExaminationShortModel> {
        val res = if (!optional.hasValue()) {
            ResultFactory.failure<ExaminationShortModel>("Optional value is null")
        } else {
            // If the value is not an ExaminationShortModel, the cast throws ClassCastException
            // instead of returning a failure.
            Result3.success(optional.value as ExaminationShortModel)
        }
        return res
    }

    override fun call(): Any? {
        val items = CheckboxModule.getItems()
        return com.google.android.gms.internal.measurement.QD01ZPG6IWmCKmPd9.aum4cuEdsXhUXrukbQHtp3
            .iWxGtQnFK3Ejj4XQu0().y61wN2d5JekZpCxk2eKuJ8mngVO2Y()
    }
}
