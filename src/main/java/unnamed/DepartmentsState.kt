package unnamed

/**
 * Pairs an optional chosen location with the list of department ratings.
 */
class DepartmentsState(
    val selection: LocationState?,
    val departments: List<DepartmentRating>,
)
