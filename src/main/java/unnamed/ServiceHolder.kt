package unnamed

/**
 * Wraps a single DepartmentScheduleApi so it passes as one value.
 */
internal class ServiceHolder(
	val service: DepartmentScheduleApi
)
