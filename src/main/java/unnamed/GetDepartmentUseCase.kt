package unnamed

/**
 * Gives access to the department requests; callers load a department through repository.getDepartmentById.
 */
class GetDepartmentUseCase(val repository: DepartmentScheduleApi)
