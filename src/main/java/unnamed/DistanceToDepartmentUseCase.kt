package unnamed

import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel

/**
 * Distance from the user's location to a department. Null when either location is unknown.
 */
class DistanceToDepartmentUseCase(private val distanceCalculator: LocationDistanceCalculator) {

    fun execute(department: DepartmentModel, location: LocationModel?): Float? {
        val departmentLocation = department.location ?: return null
        return location?.let { distanceCalculator.distanceBetween(it, departmentLocation) }
    }
}
