package unnamed

/**
 * Formats the distance to a department for its cell. The DI hands it to the department cell
 * builders (SwitchingProvider7 case 3, ProviderFactory7 case 0, SearchDependencies).
 */
interface DistanceFormatter {
    fun getDistance(department: DepartmentRating): String
}
