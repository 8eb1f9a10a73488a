/*
 * Maps an Optional that holds a department list to a success ResultState, and an empty one to a
 * failure. As a value supplier, it reads ListHolder before returning the value of the measurement
 * flags.
 */
package unnamed

import com.google.android.gms.internal.measurement.MeasurementFlagHolder
import ru.syrivel.lk.domain.departments.model.DepartmentModel

class DepartmentListMapper : Mapper<Optional, ResultState>, ValueSupplier {

    companion object {
        @JvmField
        val INSTANCE = DepartmentListMapper()

        @JvmField
        val SECOND_INSTANCE = DepartmentListMapper()
    }

    override fun apply(optional: Optional): ResultState {
        return when {
            // An empty Optional never reaches the cast; ResultFactory builds the failure with a
            // fixed message.
            optional.hasValue() -> {
                val value = optional.value
                ResultState.success(value as List<DepartmentModel>)
            }
            else -> ResultFactory.failure("Optional value is null")
        }
    }

    override fun get(): Any {
        // Reading the field makes sure ListHolder is initialized first
        val items = ListHolder.items
        // The supplier's result is cast to MeasurementFlags, and its value() is what callers
        // receive.
        return (MeasurementFlagHolder.instance.supplier.get() as MeasurementFlags).value()
    }

}
