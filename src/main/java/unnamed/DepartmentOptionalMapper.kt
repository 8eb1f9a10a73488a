/*
 * Turns a nullable-value wrapper holding a department into a single-result type: a wrapper with no
 * value becomes a failure carrying the message "Optional value is null", and otherwise the stored
 * value is cast to DepartmentModel and passed on.
 */
package unnamed

import ru.syrivel.lk.domain.departments.model.DepartmentModel

class DepartmentOptionalMapper :
        Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<DepartmentModel>, Single<DepartmentModel>>,
        gzUdeKL6qbB<Any?> {

    /**
     * hasValue is checked first, so the cast never runs on an empty wrapper.
     */
    override fun apply(model: NullableValue<DepartmentModel>): Single<DepartmentModel> =
            if (!model.hasValue()) ResultFactory.failure("Optional value is null")
            else Single.EfcVhBKTa1o48OMCgwn4(model.value as DepartmentModel)

    override fun iWxGtQnFK3Ejj4XQu0(): Any? {
        val list: List<*> = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        return (com.google.android.gms.internal.measurement.pvmhb59PJXyfhJNTuWJK9.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as fgIa9MwVjNC2JbcE5ui0c0ZM3KM)
                .iWxGtQnFK3Ejj4XQu0()
    }

    companion object {
        val instance = DepartmentOptionalMapper()
        val FROM_OPTIONAL = DepartmentOptionalMapper()
    }
}
