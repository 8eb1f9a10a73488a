package unnamed

/**
 * Keeps the ratings whose department has a location (the clinic cells of ClinicLambdaFunction case 0).
 * Nothing else in the code says which ratings the filter drops; this is the plainest reading of its name.
 */
class DepartmentLocationFilter : (DepartmentRating) -> Boolean {
    override fun invoke(rating: DepartmentRating): Boolean = rating.department.location != null
}
