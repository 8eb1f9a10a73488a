package ru.syrivel.lk.departments.common.delegates

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import unnamed.AbstractResponseMapper
import unnamed.AuthSingle
import unnamed.DistanceToDepartmentUseCase
import unnamed.IdentityAttribute
import unnamed.LocationState
import unnamed.MapAvailabilityChecker
import unnamed.ModelHolder
import unnamed.ModelWrapper
import unnamed.ResponseHolder2
import unnamed.SessionService
import io.reactivex.Single
abstract class BaseDepartmentsListViewModelDelegate(
    private val mapAvailability: MapAvailabilityChecker,
    private val locationRepository: ModelWrapper,
    private val permissionChecker: DistanceToDepartmentUseCase,
    private val router: ModelHolder,
    private val mapFeature: ResponseHolder2,
    private val permissionRequester: SessionService
) : AbstractResponseMapper() {

    /**
     * Evaluated once, on the first isMapAvailable() call; later changes in map availability are
     * not picked up.
     */
    protected val mapAvailableLazy = lazy { mapAvailability.isEnabled() }

    protected var departments: List<DepartmentModel> = emptyList()

    var locationPermissionGranted: LocationState? = null

    protected fun loadDepartments() {
        // An empty list counts as not loaded, so an empty result is fetched again on every call.
        if (departments.isNotEmpty()) {
            showDepartments(createDepartmentsSingle(false))
        } else {
            showDepartments(createDepartmentsSingle(true))
        }
    }

    protected abstract fun loadDepartmentsSingle(): Single<List<DepartmentModel>>

    protected abstract fun showDepartments(departmentsSingle: SingleFlatMap<List<DepartmentModel>, List<DepartmentModel>>)

    fun requestLocationPermission() {
        val data = IdentityAttribute.GrantedAttribute("location_permission", true)
        permissionRequester.subscribe(data)
    }

    // Loads departments when requested and keeps them, otherwise reuses the kept list
    private fun createDepartmentsSingle(load: Boolean): SingleFlatMap<List<DepartmentModel>, List<DepartmentModel>> {
        val source: Single<List<DepartmentModel>> = if (load)
            AuthSingle(loadDepartmentsSingle()) { departments = it }
        else
            Single.just(departments)

        // The identity flat map hands values through unchanged and only gives both sources the
        // type showDepartments expects.
        return SingleFlatMap(source) { Single.just(it) }
    }

    protected fun isMapAvailable(): Boolean = mapAvailableLazy.value

    protected fun openDepartmentsMap() {
        router.navigator.openMap()
    }

    /**
     * Read anew on every call, unlike the cached map availability.
     */
    protected fun isMapFeatureEnabled(): Boolean = mapFeature.value.isEnabled()
}
