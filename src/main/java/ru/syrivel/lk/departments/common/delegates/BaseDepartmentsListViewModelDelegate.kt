/*
 * Supplies a department list to subclasses, which decide how it is loaded and shown.
 * updateDepartments builds a Single that either calls loadDepartments and keeps the result in
 * departments, or replays the kept list, and passes it to showDepartments. Nothing loads or is
 * stored until showDepartments subscribes to that Single. It also answers whether the map is
 * available, opens the map and asks for location permission.
 */
package ru.syrivel.lk.departments.common.delegates

import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import unnamed.BooleanProvider
import unnamed.DisposableDelegate
import unnamed.DistanceToDepartmentUseCase
import unnamed.IdentityAttribute
import unnamed.LocationState
import unnamed.ModelHolder
import unnamed.ModelWrapper
import unnamed.ResponseHolder2
import unnamed.SessionService
import unnamed.Single
abstract class BaseDepartmentsListViewModelDelegate(
    private val mapAvailability: BooleanProvider,
    @JvmField val locationRepository: ModelWrapper,
    @JvmField val permissionChecker: DistanceToDepartmentUseCase,
    private val router: ModelHolder,
    private val mapFeature: ResponseHolder2,
    private val permissionRequester: SessionService
) : DisposableDelegate() {

    /**
     * Evaluated on the first isMapAvailable call only; later calls return that first answer.
     */
    protected val mapAvailableLazy = lazy { mapAvailability.isEnabled() }

    @JvmField
    var departments: List<DepartmentModel> = emptyList()

    @JvmField
    var currentLocation: LocationState? = null

    /**
     * An empty list counts as not loaded: if a load succeeds with zero departments, the next call
     * loads again.
     */
    fun updateDepartments() {
        if (departments.isNotEmpty()) {
            showDepartments(createDepartmentsSingle(false))
        } else {
            showDepartments(createDepartmentsSingle(true))
        }
    }

    protected abstract fun loadDepartments(): Single<List<DepartmentModel>>

    protected abstract fun showDepartments(departmentsSingle: SingleFlatMap<*, List<DepartmentModel>>)

    fun requestLocationPermission() {
        val data = IdentityAttribute.GrantedAttribute("location_permission", true)
        permissionRequester.subscribe(data)
    }

    // Loads departments when requested and keeps them, otherwise reuses the kept list
    private fun createDepartmentsSingle(load: Boolean): SingleFlatMap<List<DepartmentModel>, List<DepartmentModel>> {
        val source: Single<List<DepartmentModel>> = if (load)
            // The list is stored only when the load succeeds; on error departments keeps its
            // previous value.
            SingleDoOnSuccess(loadDepartments()) { departments = it }
        else
            Single.just(departments)

        // Maps each list to Single.just of itself, so subscribers get the same list unchanged in
        // the type showDepartments takes.
        return SingleFlatMap(source) { Single.just(it) }
    }

    fun isMapAvailable(): Boolean = mapAvailableLazy.value

    fun openDepartmentsMap() {
        router.model.openMap()
    }

    /**
     * False when location is null as well as when it reports disabled.
     */
    fun isMapFeatureEnabled(): Boolean = mapFeature.location?.isEnabled() == true
}
