package unnamed

import ru.avapeter.selfservice.R
import kotlin.math.roundToInt

/**
 * The distance to a department for its cell: the rating DistanceToDepartmentUseCase gives it (meters), in meters below
 * a kilometre and in kilometres above; empty while the user's location is unknown.
 */
class DepartmentDistanceFormatter(private val resources: ResourceProvider) : DistanceFormatter {

    override fun getDistance(department: DepartmentRating): String {
        val meters = department.rating ?: return ""
        return if (meters < 1000) resources.getFormattedString(R.string.department_distance_meters, meters.roundToInt())
        else resources.getFormattedString(R.string.department_distance_kilometers, meters / 1000)
    }
}
