/*
 * Turns an optional patient age into a Single. An empty optional yields an error Single with a
 * fixed message. A present value is cast and passed to Single.EfcVhBKTa1o48OMCgwn4. The class also
 * implements CallableSource, and its companion holds two separate instances.
 */
package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthPatientAge

class OptionalPatientAgeMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<OptionalValue<PediatricsGrowthPatientAge>, Single<PediatricsGrowthPatientAge>>,
    CallableSource {

    override fun apply(optional: OptionalValue<PediatricsGrowthPatientAge>): Single<PediatricsGrowthPatientAge> {
        val result: Single<PediatricsGrowthPatientAge>
        if (!optional.hasValue()) {
            result = errorSingle("Optional value is null")
        } else {
            // The cast throws if the stored value is not a PediatricsGrowthPatientAge.
            result = Single.EfcVhBKTa1o48OMCgwn4(optional.value as PediatricsGrowthPatientAge)
        }
        return result
    }

    override fun getDefaultAge(): Any {
        // Static field read; the value itself is unused
        val list: List<*> = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        // Returns the result of DIFUziB4lpas, converted to Int and boxed as Any.
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .DIFUziB4lpas().toInt()
    }

    companion object {
        @JvmField
        val MAPPER_INSTANCE = OptionalPatientAgeMapper()

        @JvmField
        val SOURCE_INSTANCE = OptionalPatientAgeMapper()
    }
}
