package ru.syrivel.lk.contacts.model

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import unnamed.SwitchFunction2

/**
 * The departments with the user's location and each one's distance (the departments delegates' case
 * 11 of SwitchFunction2: reads the location, keeps it as currentLocation, makes the DepartmentsState).
 */
@Suppress("UNCHECKED_CAST")
internal fun ContactsDepartmentsViewModelDelegate.departmentsStates(departments: Single<List<DepartmentModel>>): Single<Any> =
    SingleFlatMap(departments, SwitchFunction2(11, this) as Function<List<DepartmentModel>, SingleSource<Any>>)

/** Whether the location permissions were asked for already (the ResponseHolder2: check permission was requested). */
internal fun ContactsDepartmentsViewModelDelegate.isAnnouncementVisible() = isMapFeatureEnabled()

/** The contacts cells builder's names for the delegate's map availability and cell dependencies. */
internal val ContactsDepartmentsViewModelDelegate.isMapAvailable get() = isMapAvailable()

internal val ContactsDepartmentsViewModelDelegate.dependencies get() = searchDependencies
