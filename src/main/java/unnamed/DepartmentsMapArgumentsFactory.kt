/*
 * Turns department models and locations into the argument bundle for the full-screen departments
 * map. createArgumentsForDefaultToolbar is a preset over createArguments, which drops departments
 * lacking a location and converts every remaining coordinate with toLatLng.
 */
package unnamed

import androidx.annotation.StringRes
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import unnamed.CommonHelpers.Companion.toLatLng

object DepartmentsMapArgumentsFactory {

  fun createArgumentsForDefaultToolbar(
    factory: DepartmentsMapArgumentsFactory,
    userLocation: LocationModel?,
    mapCenter: LocationModel,
    preparedDepartments: List<DepartmentModel>,
    mapSource: AnalyticsEventsFactory.MapSource,
    hideBackButton: Boolean,
    locationObservingMode: DepartmentFullScreenMapLocationObservingMode
  ): DepartmentsFullScreenMapArguments {
    // Preset values: title from departments_map_toolbar_title, no all-departments button and no
    // custom marker icon, with mapCenter passed on as currentLocation.
    return createArguments(
      userLocation,
      mapCenter,
      preparedDepartments,
      mapSource,
      hideBackButton,
      showAllDepartmentsButton = false,
      locationObservingMode,
      markerIconRes = null,
      titleRes = R.string.departments_map_toolbar_title
    )
  }

  fun createArguments(
    userLocation: LocationModel?,
    currentLocation: LocationModel,
    departments: List<DepartmentModel>,
    source: AnalyticsEventsFactory.MapSource,
    hideBackButton: Boolean,
    showAllDepartmentsButton: Boolean,
    observingMode: DepartmentFullScreenMapLocationObservingMode,
    markerIconRes: Int?,
    @StringRes titleRes: Int
  ): DepartmentsFullScreenMapArguments {
    val mapDepartments = ArrayList<DepartmentMarkerArgument>()
    for (preparedDepartment in departments) {
      // A department with a null location gets no marker, so five departments with two missing
      // locations yield three markers, in their original order.
      val location = preparedDepartment.location ?: continue
      // The same markerIconRes, possibly null, is given to every marker.
      mapDepartments.add(
        DepartmentMarkerArgument(
          preparedDepartment.id,
          preparedDepartment.name,
          preparedDepartment.address,
          location.toLatLng(),
          markerIconRes,
          preparedDepartment.subways
        )
      )
    }

    // A null user location stays null, while currentLocation is required and always converted.
    return DepartmentsFullScreenMapArguments(
      if (userLocation != null)
        userLocation.toLatLng()
      else null,
      currentLocation.toLatLng(),
      source,
      hideBackButton,
      showAllDepartmentsButton,
      mapDepartments,
      observingMode,
      titleRes
    )
  }
}
