/*
 * Shows departments on a full-screen map and fills each marker's popup with the department's
 * title, address and subway chips; in one mode the popup also offers route building and a jump to
 * the department info screen. Views are looked up through a per-fragment cache that onViewCreated
 * fills and onDestroyView empties, and mapView and locationButton are assigned there before
 * restoreState runs. A navigator app picked from the bottom sheet comes back through
 * onCellSelected, which logs the choice and passes the current and target positions to
 * navigatorIntentHandler.
 */
package ru.syrivel.lk.map.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.Marker
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.common.view.arguments.NavigatorBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.widget.CustomMapView
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import ru.syrivel.lk.map.common.view.FullScreenMapFragment
import ru.syrivel.lk.map.model.CameraState
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.DepartmentMapViewModel2 as DepartmentMapViewModel
import unnamed.MarkerData
import unnamed.NavigatorLauncher
import unnamed.inflateView
import unnamed.readParcelableArgument
import unnamed.setOnClick
import unnamed.CommonHelpers.Companion.toLatLng
import unnamed.setTitleRes
import unnamed.track
import unnamed.track as trackScreen
import unnamed.showBackButton as setDisplayHomeAsUp

class DepartmentsFullScreenMapFragment : FullScreenMapFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    companion object {
        const val initialFlag = 0
    }

    override lateinit var mapView: CustomMapView
    override lateinit var locationButton: FloatingActionButton

    /**
     * Read once, on first access, from the "_ARG_KEY" entry of the fragment arguments; a missing
     * bundle or entry makes requireNotNull throw IllegalArgumentException. The NONE mode takes no
     * lock, so the first access should come from a single thread.
     */
    private val screenArguments by lazy(LazyThreadSafetyMode.NONE) {
        val argument = arguments?.let {
            readParcelableArgument<DepartmentsFullScreenMapArguments>(this, "_ARG_KEY", it)
        }
        requireNotNull(argument) { DepartmentsFullScreenMapArguments::class.java.name + " not found in bundle" }
    }

    override lateinit var viewModel: DepartmentMapViewModel

    override val layoutResId = R.layout.fragment_departments_fullscreen_map

    /**
     * Keyed by view id and emptied in onDestroyView, so a recreated view hierarchy never gets
     * views from the old one.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The return inside getOrPut leaves the whole function, so an id that findViewById cannot find
     * yields null and is not stored; it is looked up again on the next call.
     */
    private fun View.findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    lateinit var navigatorIntentHandler: NavigatorLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are assigned before restoreState so that state restoration has them ready;
        // each cast throws if the id is absent from the layout.
        mapView = view.findCachedViewById(R.id.mapViewNavigator) as CustomMapView
        locationButton = view.findCachedViewById(R.id.locationButtonNavigator) as FloatingActionButton

        restoreState(savedInstanceState)

        setupToolbar(view.findCachedViewById(R.id.toolbar) as Toolbar) {
            setDisplayHomeAsUp(true)
            setTitleRes(screenArguments.zoomLevel)
        }
    }

    override fun isFilterVisible(): Boolean {
        return false
    }

    override fun isLocationEnabled() = screenArguments.locationEnabled

    override fun onMapLoaded() {
        // The flag is set before the map view is resumed, and the screen event records the view
        // model's source under the "From" parameter.
        mapLoaded = true
        mapView.onResume()
        viewModel.router.trackScreen(AnalyticsEvent("Departments Map Screen",
                AnalyticsParams.of("From", viewModel.source.paramName)))
    }

    override fun onCameraMoved() {
    }

    override fun shouldAnimateCamera() = false

    override fun onDismissed() {
    }

    override fun createMarkerView(marker: Marker, data: MarkerData): View {
        // With labels on, the popup gets route and "more" buttons; otherwise the plainer layout
        // shows only title, address and subway chips.
        if (screenArguments.showMarkerLabels) {
            return mapView.inflateView(R.layout.view_department_popup_window_navigation, false).apply {
                with(findViewById<TextView>(R.id.labelTextView)) {
                    text = data.title
                }

                with(findViewById<TextView>(R.id.addressTextView)) {
                    text = data.address
                }

                findViewById<ChipGroup>(R.id.departmentSubwaysLayout).renderSubways(data, context)

                // The popup is hidden first; this fragment, which implements CellListener, is
                // handed to the route chooser along with the marker position, so a chosen
                // navigator can come back to onCellSelected.
                findViewById<View>(R.id.buildRouteButton).setOnClick {
                    hideMapPopup()
                    navigatorIntentHandler.showRouteChooser(this@DepartmentsFullScreenMapFragment, marker.position)
                    viewModel.router.track(AnalyticsEventsFactory.tapNavigate(AnalyticsEventsFactory.NavigateTapSource.MAP))
                }
                findViewById<View>(R.id.moreButton).setOnClick {
                    hideMapPopup()
                    val arguments = DepartmentInfoArguments(
                            departmentId = data.id,
                            source = AnalyticsEventsFactory.DepartmentSource.MAP,
                            subways = data.subways
                    )
                    // The info screen receives the department id, the MAP source and the marker's
                    // subways under "DepartmentInfoFragment_ARG_KEY".
                    findNavController().navigate(R.id.action_departments_full_screen_map_to_department_info, Bundle().also {
                        it.putParcelable("DepartmentInfoFragment_ARG_KEY", arguments)
                    })
                }
            }
        } else {
            return mapView.inflateView(R.layout.view_department_popup_window_clinic, false).apply {
                with(findViewById<TextView>(R.id.labelTextView)) {
                    text = data.title
                }

                with(findViewById<TextView>(R.id.addressTextView)) {
                    text = data.address
                }
                findViewById<ChipGroup>(R.id.departmentSubwaysLayout).renderSubways(data, context)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written when the map has not been created yet; otherwise zoom and target go
        // into cameraState and the bundle, and the map view's own state goes through
        // savedMapState.
        val map = googleMap
        map?.let {
            mapView
            cameraState = CameraState(map.cameraPosition.zoom, map.cameraPosition.target)
                    .also { outState.putParcelable("state_camera_for_fullscreen", it) }
            mapView.onSaveInstanceState(savedMapState)
            outState.putBundle("state_google_map_for_fullscreen", savedMapState)
        }
    }

    override fun onCellSelected(cell: BottomSheetCellArgument) {
        // Any other cell type makes this cast throw ClassCastException.
        cell as NavigatorBottomSheetCellArgument
        // The when covers all four NavigatorAppType values with no else, so a new enum value fails
        // to compile here until it is mapped.
        val navigatorType = when (cell.navigatorAppType) {
            NavigatorAppType.DGIS -> AnalyticsEventsFactory.NavigatorType.DOUBLE_GIS
            NavigatorAppType.GOOGLE_MAPS -> AnalyticsEventsFactory.NavigatorType.GOOGLE_MAPS
            NavigatorAppType.YANDEX_NAVI -> AnalyticsEventsFactory.NavigatorType.YANDEX_NAVI
            NavigatorAppType.YANDEX_MAPS -> AnalyticsEventsFactory.NavigatorType.YANDEX_MAPS
        }
        viewModel.router.track(AnalyticsEventsFactory.useNavigate(navigatorType))
        // The start point comes from the view model's current mapFragment value and is passed as
        // null when there is none.
        navigatorIntentHandler.navigateTo(viewModel.mapFragment.value?.toLatLng(),
                cell.latLng,
                cell.navigatorAppType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown so the cache holds no views from the destroyed
        // hierarchy.
        viewCache.clear()
    }
}
