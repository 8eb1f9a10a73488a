/*
 * Maps the clinic page's names onto members of the ActionBar, the view model, the map arguments
 * factory and the navigator launcher, mostly by passing calls straight through; bundle() instead
 * makes a new BundleProperty on each call. None of these extensions keeps state of its own.
 */
package ru.syrivel.lk.departments.info.view

import androidx.appcompat.app.ActionBar
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import unnamed.BundleDelegates
import unnamed.DepartmentInfoViewModel
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.NavigatorLauncher

/** The names the clinic page calls its parts by. */
internal fun <T> bundle() = BundleDelegates.BundleProperty<T>()

/**
 * The getter masks displayOptions with DISPLAY_HOME_AS_UP, so other display bits never change the
 * result. The setter changes the flag through setDisplayHomeAsUpEnabled.
 */
internal var ActionBar.isHomeButtonVisible: Boolean
    get() = displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0
    set(value) = setDisplayHomeAsUpEnabled(value)

/**
 * This is the same sessionService that trackPhoneTap sends its event through.
 */
internal val DepartmentInfoViewModel.analytics get() = sessionService

/** The zero-data cell's retry loads the clinic again. */
internal fun DepartmentInfoViewModel.reloadData() = loadDepartments()

/**
 * Hands the tapToCall event to sessionService.setListener on each call and returns whatever that
 * call returns.
 */
internal fun DepartmentInfoViewModel.trackPhoneTap() = sessionService.setListener(AnalyticsEventsFactory.tapToCall)

/** The full-screen map's arguments with the default toolbar. */
internal fun DepartmentsMapArgumentsFactory.createArgumentsForDefaultToolbar(
    userLocation: LocationModel?,
    mapCenter: LocationModel,
    departments: List<DepartmentModel>,
    source: AnalyticsEventsFactory.MapSource,
    hideBackButton: Boolean,
    mode: DepartmentFullScreenMapLocationObservingMode
) = createArgumentsForDefaultToolbar(this, userLocation, mapCenter, departments, source, hideBackButton, mode)

/**
 * Passes the origin, which may be null, the destination and the navigator type through unchanged.
 */
internal fun NavigatorLauncher.navigateTo(origin: LatLng?, destination: LatLng, navigatorType: NavigatorAppType) =
    navigateTo(origin, destination, navigatorType)
