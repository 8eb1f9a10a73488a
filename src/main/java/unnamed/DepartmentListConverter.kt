/*
 * Maps a departments response to DepartmentModel values, passing the ServiceProxyFactory to its
 * base handler.
 */
package unnamed

import javax.inject.Inject
import ru.syrivel.lk.domain.departments.model.DepartmentModel

internal class DepartmentListConverter @Inject constructor(
    private val converter: DepartmentMapper,
    errorBodyConverter: ServiceProxyFactory
) : AbstractResponseHandler<DepartmentsRequest, List<DepartmentModel>>(errorBodyConverter) {

    override fun mapResponse(response: DepartmentsRequest): List<DepartmentModel> {
        response as DepartmentsRequest
        // Null data gives an empty list, and entries the mapper turns into null are dropped.
        return response.data?.mapNotNull(DepartmentMapper::mapDepartment).orEmpty()
    }
}
