/*
 * Turns a Department server response into a DepartmentModel as the mapResponse step of
 * AbstractResponseHandler, delegating the conversion to DepartmentMapper.mapDepartment.
 */
package unnamed

import ru.syrivel.lk.domain.departments.model.DepartmentModel

class DepartmentResponseMapper(
    private val departmentMapper: DepartmentMapper,
    errorBodyConverter: ErrorBodyConverter,
) : AbstractResponseHandler<Department, DepartmentModel>(errorBodyConverter) {
    override fun mapResponse(response: Department): DepartmentModel {
        val clinic = response.data
        // A missing payload and a null mapping result throw the same IllegalStateException, so
        // callers never get a null model.
        return if (clinic == null) {
            throw IllegalStateException("Server returned no data or data is invalid.")
        } else {
            departmentMapper.javaClass
            val model = DepartmentMapper.mapDepartment(clinic)
            model ?: throw IllegalStateException("Server returned no data or data is invalid.")
        }
    }
}
