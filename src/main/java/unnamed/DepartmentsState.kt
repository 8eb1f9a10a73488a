/*
 * Holds an optional location selection and its department ratings, exposed as plain Java fields.
 */
package unnamed

class DepartmentsState(
    @JvmField val selection: LocationState?,
    @JvmField val departments: List<DepartmentRating>,
)
