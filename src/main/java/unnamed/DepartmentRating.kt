/*
 * Pairs a department with a nullable rating, both exposed to Java as plain fields.
 */
package unnamed

import ru.syrivel.lk.domain.departments.model.DepartmentModel

class DepartmentRating(
    @JvmField val department: DepartmentModel,
    @JvmField val rating: Float?
)
