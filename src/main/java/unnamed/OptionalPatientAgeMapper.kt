package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthPatientAge

class OptionalPatientAgeMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<OptionalValue<PediatricsGrowthPatientAge>, iA4t2Z7TUmuzB5bMdIVM7HRGgA<PediatricsGrowthPatientAge>>,
    CallableSource {

    override fun apply(optional: OptionalValue<PediatricsGrowthPatientAge>): iA4t2Z7TUmuzB5bMdIVM7HRGgA<PediatricsGrowthPatientAge> {
        val result: iA4t2Z7TUmuzB5bMdIVM7HRGgA<PediatricsGrowthPatientAge>
        // An empty optional maps to the errorSingle result with a fixed message instead of
        // producing a value.
        if (!optional.hasValue()) {
            result = errorSingle("Optional value is null")
        } else {
            result = iA4t2Z7TUmuzB5bMdIVM7HRGgA.EfcVhBKTa1o48OMCgwn4(optional.value as PediatricsGrowthPatientAge)
        }
        return result
    }

    override fun getDefaultAge(): Any {
        // Static field read; the value itself is unused
        val list: List<*> = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        // The library call's result is truncated with toInt() before being returned.
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .DIFUziB4lpas().toInt()
    }

    /**
     * Each field holds its own instance, so the two are never the same reference.
     */
    companion object {
        @JvmField
        val MAPPER_INSTANCE = OptionalPatientAgeMapper()

        @JvmField
        val SOURCE_INSTANCE = OptionalPatientAgeMapper()
    }
}
