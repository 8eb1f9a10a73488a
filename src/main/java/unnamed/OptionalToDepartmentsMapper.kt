/*
 * Turns a NullableValue into a SingleResult. An empty value becomes an error, and any other value
 * is cast to a department list.
 */
package unnamed

import ru.syrivel.lk.domain.departments.model.DepartmentModel

object OptionalToDepartmentsMapper : MapFunction<NullableValue<*>, SingleResult<*>> {
    override fun apply(o: NullableValue<*>): SingleResult<*> {
        return if (o.hasValue().not()) {
            SingleErrors.create("Optional value is null")
        } else {
            SingleResult.of(o.value as List<DepartmentModel>)
        }
    }
}
