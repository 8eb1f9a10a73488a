/*
 * Base fragment for full-screen map screens: it forwards the fragment lifecycle to a
 * CustomMapView, draws the presenter's markers, and pins one info view under the selected marker.
 * setSavedState must run first, once the views exist. It restores the saved map bundle and camera,
 * creates the map view and requests the map, which leads to onMapReady. onMapReady wires the map
 * listeners and observes the presenter's location and map-state LiveData. Each Available state
 * either restores the saved camera or fits the markers, rebuilds markerSet and re-shows a kept
 * selection; denied location permission leads to an info dialog whose positive button re-requests
 * permission or opens app settings.
 */
package ru.syrivel.lk.map.common.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.DecimalFormat
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.dpToPx
import renrerel.kotlin.fragment.hasPermission
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.widget.CustomMapView
import ru.syrivel.lk.map.model.CameraState
import unnamed.DepartmentFullScreenMapPresenter
import unnamed.FullScreenMapObserver
import unnamed.GoogleMapWrapper
import unnamed.MapReadyCallback
import unnamed.MapState
import unnamed.MarkerData
import unnamed.MarkerState
import com.google.android.gms.maps.model.Marker as MarkerWrapper
import unnamed.openAppSettings
import unnamed.setOnClick
import unnamed.showInfoDialog
import unnamed.CommonHelpers.Companion.toLatLng

abstract class FullScreenMapFragment : BaseFragment(), MapReadyCallback, InfoDialogFragment.InfoDialogListener {

    /**
     * Assigned only in onMapReady; every path that can run earlier checks isInitialized first.
     */
    lateinit var map: GoogleMapWrapper
    /**
     * Starts empty and is filled by mapView.onSaveInstanceState in onStop; the map-state observer
     * restores the saved camera only while this bundle is non-empty.
     */
    protected var savedMapState = Bundle(0)
    /**
     * Snapshot of zoom and target taken in onStop, written out in onSaveInstanceState and read
     * back in setSavedState.
     */
    protected var cameraState: CameraState? = null
    /**
     * Set to true only after the location permission is granted.
     */
    var permissionGranted: Boolean = false
    /**
     * Null when nothing is selected, MarkerOnly while a selection has no info view (after
     * onDestroyView), and MarkerWithInfoView while the view is attached to mapView.
     */
    private var selectedMarker: MarkerState? = null
    private val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Backs userLocationMarker; the marker click listener ignores taps at this marker's position.
     */
    private var nearestMarker: MarkerWrapper? = null
    /**
     * Stands in for the user's position in the marker click listener when no location marker
     * exists.
     */
    val defaultLatLng = LatLng(0.0, 0.0)
    /**
     * Keeps at most five fraction digits, so 55.7558261 formats as "55.75583" and 55.755831 as
     * "55.75583" too.
     */
    private val coordinateFormat = DecimalFormat("#.#####")
    /**
     * Holds only the markers added for the latest Available state; markers that mapView.addMarker
     * returns as null are left out.
     */
    protected val markerSet = mutableSetOf<MarkerWrapper>()

    /** The map once it is ready, else null. */
    val googleMap: GoogleMapWrapper? get() = if (::map.isInitialized) map else null

    /** Set by the screens once the map has loaded its tiles. */
    var mapLoaded = false

    /** The marker of the user's own location. */
    var userLocationMarker: MarkerWrapper?
        get() = nearestMarker
        set(value) { nearestMarker = value }

    abstract val mapView: CustomMapView
    abstract val viewModel: DepartmentFullScreenMapPresenter
    abstract val locationButton: FloatingActionButton

    /**
     * Read only when the camera is fitted to the markers, not when a saved camera is restored.
     */
    protected abstract fun shouldAnimateCamera(): Boolean
    /**
     * Builds the info view for a tapped marker; showMarkerOverlay adds it to mapView and positions
     * it.
     */
    protected abstract fun createMarkerView(marker: MarkerWrapper, markerData: MarkerData): View

    /**
     * Touches mapView and locationButton, so it has to be called after the subclass views are
     * available, passing the fragment's own savedInstanceState.
     */
    fun setSavedState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            it.getBundle(STATE_GOOGLE_MAP_FOR_FULLSCREEN)?.let { mapState ->
                savedMapState = mapState
            }
            it.getParcelable<CameraState>(STATE_CAMERA_FOR_FULLSCREEN)?.let { initialCameraState ->
                cameraState = initialCameraState
            }
        }

        mapView.run {
            // The map view is created before getMapAsync so the async callback finds it
            // initialised.
            onCreate(savedInstanceState)
            getMapAsync(this@FullScreenMapFragment)
        }

        locationButton.setOnClick(::handleLocationButtonClick)
    }

    /**
     * Does nothing until the map is ready. Without a known location it requests any missing
     * permission and stops; with every permission granted but no location, the tap has no effect.
     */
    private fun handleLocationButtonClick() {
        if (!::map.isInitialized) {
            return
        }

        val latLng = viewModel.locationLiveData.lastLocation?.toLatLng()

        if (latLng == null) {
            if (!locationPermissions.all { hasPermission(it) }) {
                requestPermissions(locationPermissions)
            }
            return
        }

        // Adds the location marker only once; applyUserLocation may already have set it.
        if (nearestMarker == null) {
            mapView.addMyLocationMarker(map, latLng)?.let {
                nearestMarker = it
            }
        }

        // The completion callback does nothing; the camera just moves above the user.
        mapView.animateCameraAbove(map, latLng, DO_NOTHING)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * The snapshot taken here is what onSaveInstanceState writes and what the observer uses to
     * restore the camera after the view is recreated.
     */
    override fun onStop() {
        super.onStop()
        mapView.onStop()

        if (::map.isInitialized) {
            cameraState = CameraState(
                zoom = map.cameraPosition.zoom,
                position = map.cameraPosition.target
            )
            mapView.onSaveInstanceState(savedMapState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(STATE_GOOGLE_MAP_FOR_FULLSCREEN, savedMapState)
        // cameraState may still be null when the map never became ready; setSavedState then leaves
        // cameraState unset.
        outState.putParcelable(STATE_CAMERA_FOR_FULLSCREEN, cameraState)
    }

    open fun isLocationEnabled(): Boolean = false

    open fun isFilterVisible(): Boolean = false

    open fun onMapLoaded() {}

    /** Called once the markers of a new map state are on the map. */
    open fun onMarkersAdded() {}

    open fun onCameraMoved() {}

    /**
     * Every request shares LOCATION_PERMISSION_CODE, so each result reaches the same branch of
     * onRequestPermissionsResult.
     */
    fun requestPermissions(permissions: Array<String>) {
        requestPermissions(permissions, LOCATION_PERMISSION_CODE)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keep the selected marker so its info view can be shown again once the view is recreated
        (selectedMarker as? MarkerState.MarkerWithInfoView)?.let {
            selectedMarker = MarkerState.MarkerOnly(it.marker)
            mapView.removeView(it.infoView)
        }
        // The map view is destroyed with the view, but markerSet and the kept selection survive
        // until onDestroy.
        mapView.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops all state tied to this fragment instance, including a MarkerOnly selection kept by
        // onDestroyView.
        markerSet.clear()
        selectedMarker = null
    }

    /**
     * Also called again after a permission grant, which is why both observers are removed before
     * that call to avoid duplicate observers.
     */
    override fun onMapReady(map: GoogleMapWrapper) {
        this.map = map
        mapView.setMapStyle(this.map)
        this.map.setOnMapClickListener { coordinates ->
            onMapClick(coordinates)
        }

        viewModel.locationLiveData.observe(viewLifecycleOwner, FullScreenMapObserver(
            fragment = this
        ))

        // Null states are ignored; non-Available states draw nothing but still let
        // refreshSelectedMarker run.
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it is MapState.Available) {
                    viewModel.currentState = it

                    val savedCameraState = cameraState
                    // Restores only when both the saved map bundle and the camera snapshot exist;
                    // the camera jumps to the saved target and zoom.
                    if (!savedMapState.isEmpty && savedCameraState != null) {
                        mapView.moveCameraToLatLngs(
                            this.map,
                            listOf(savedCameraState.position),
                            savedCameraState.zoom,
                            false
                        )
                        // The user marker is still added even though the camera stays where it was
                        // saved.
                        applyUserLocation(it)
                    } else {
                        val userLatLng = applyUserLocation(state = it)
                        // Include the user's location only when some marker is close enough
                        val shouldAddUserLatLng = it.markers.any { marker ->
                            userLatLng != null && marker.index?.let { index -> index < 30 } == true
                        }
                        val markerLatLngs = it.markers.map { marker -> marker.coordinates }
                        // Example: markers with index 5 and 40 plus a known user location fit all
                        // three points; if every index is 30 or more, or null, only the markers
                        // are fitted.
                        val listOfLatLng = if (shouldAddUserLatLng && userLatLng != null) {
                            markerLatLngs + userLatLng
                        } else {
                            markerLatLngs
                        }

                        mapView.moveCameraToLatLngs(
                            map = this.map,
                            listOfLatLng = listOfLatLng,
                            shouldAddMyLatLng = false,
                            shouldAnimateCamera = shouldAnimateCamera()
                        )
                    }

                    // Only the set is cleared here before it is refilled with this state's
                    // markers.
                    markerSet.clear()
                    it.markers.forEach { placemarkDomain ->
                        val markerData =
                            MarkerData(placemarkDomain.id, placemarkDomain.label, placemarkDomain.address, placemarkDomain.subways)
                        val marker = mapView.addMarker(
                            map = this.map,
                            coordinates = placemarkDomain.coordinates,
                            label = placemarkDomain.label,
                            marker = markerData
                        )
                        marker?.let { marker ->
                            markerSet.add(marker)
                        }
                    }
                    // Runs after every marker of the state has been handed to mapView.
                    onMarkersAdded()
                }
                // Re-creates the info view for a MarkerOnly selection kept across a view
                // recreation.
                refreshSelectedMarker()
            }
        }
        this.map.setOnMapLoadedCallback { onMapLoaded() }
        // Re-positions the pinned info view on every camera move so it follows its marker across
        // the screen.
        this.map.setOnCameraMoveListener {
            onCameraMoved()
            (selectedMarker as? MarkerState.MarkerWithInfoView)?.let {
                positionMarkerView(it.marker, it.infoView)
            }
        }
        // Returning true consumes the tap, so the map's own marker handling never runs; taps whose
        // position matches the user marker to five decimals are ignored.
        this.map.setOnMarkerClickListener { marker ->
            val userLatLng = nearestMarker?.position ?: defaultLatLng

            if (!areCoordinatesEqual(marker.position, userLatLng)) {
                handleMarkerClick(marker)
            }
            true
        }
    }

    /**
     * By default a tap on empty map clears the selection and its info view.
     */
    open fun onMapClick(coordinates: LatLng) {
        removeMarkerOverlay()
    }

    /**
     * Returns the user's LatLng, or null when the state has none. A non-null result from
     * addMyLocationMarker replaces nearestMarker. Reads map, so it must run only after onMapReady.
     */
    fun applyUserLocation(state: MapState.Available): LatLng? {
        val userLatLng = state.userLocation?.let { LatLng(it.latitude, it.longitude) }
        userLatLng?.let {
            mapView.addMyLocationMarker(map = map, latLng = userLatLng)?.let {
                nearestMarker = it
            }
        }
        return userLatLng
    }

    /**
     * A MarkerWithInfoView selection is left as it is; only MarkerOnly gets its view rebuilt.
     */
    open fun refreshSelectedMarker() {
        if (selectedMarker is MarkerState.MarkerOnly) {
            showMarkerOverlay((selectedMarker as MarkerState.MarkerOnly).marker)
        }
    }

    /**
     * Markers whose unwrap() is not MarkerData get no overlay. Any existing overlay is not removed
     * here, so callers clear it first.
     */
    protected fun showMarkerOverlay(marker: MarkerWrapper) {
        (marker.unwrap() as? MarkerData)?.let { data ->
            val view = createMarkerView(marker, data)

            mapView.addView(view)

            selectedMarker = MarkerState.MarkerWithInfoView(
                marker = marker,
                infoView = view
            )

            positionMarkerView(marker, view)
        }
    }

    // Places the info view horizontally centered just below the marker's screen position
    private fun positionMarkerView(marker: MarkerWrapper, view: View) {
        // Converts the marker position to screen pixels for the current camera.
        val projection = map.projection
        val point = projection.toScreenLocation(marker.position)

        // Waits until the view is measured so its width is known. Example: point.x = 500 and width
        // 200 give x = 400, with y 8 dp below point.y.
        view.doOnPreDraw {
            it.x = (point.x - it.width / 2).toFloat()
            it.y = point.y.toFloat() + dpToPx(8f)
        }
    }

    fun removeMarkerOverlay() {
        (selectedMarker as? MarkerState.MarkerWithInfoView)?.let {
            mapView.removeView(it.infoView)
        }
        // Clears the selection even when it is MarkerOnly and has no view to remove.
        selectedMarker = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_CODE -> {
                // Only the first result is read, which belongs to the first requested permission,
                // the coarse one.
                val isGranted = grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
                if (isGranted) {
                    // After the presenter refreshes, the observers are torn down and onMapReady
                    // registers them again.
                    viewModel.refreshMap()
                    permissionGranted = true
                    viewModel.liveData.removeObservers(viewLifecycleOwner)
                    viewModel.locationLiveData.removeObservers(viewLifecycleOwner)
                    if (::map.isInitialized) {
                        onMapReady(map)
                    }
                    return
                }
            }
        }
        // Any result that does not return early shows a dialog: a rationale dialog when the system
        // says one is due, else a dialog leading to app settings.
        if (locationPermissions.any { shouldShowRequestPermissionRationale(it) }) {
            showInfoDialog(
                requestCode = LOCATION_RATIONALE_CODE,
                titleId = R.string.location_permission_title,
                contentId = R.string.location_permission_content,
                positiveTitle = R.string.ok,
                negativeTitle = R.string.permission_dialog_cancel_button
            )
        } else {
            showInfoDialog(
                requestCode = APP_SETTINGS_CODE,
                titleId = R.string.permission_dialog_access_denied_title,
                contentId = R.string.location_permission_denied_content,
                positiveTitle = R.string.permission_dialog_setting_button,
                negativeTitle = R.string.permission_dialog_cancel_button
            )
        }
    }

    override fun onDismissed(requestCode: Int) {
    }

    /**
     * The rationale dialog asks for the permissions again; the denied dialog opens the app's
     * settings screen.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            APP_SETTINGS_CODE -> openAppSettings(requireContext())
            LOCATION_RATIONALE_CODE -> requestPermissions(locationPermissions)
        }
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    open fun handleMarkerClick(marker: MarkerWrapper) {
        // Compares MarkerData ids. Tapping the selected marker again does nothing, and so does
        // tapping a non-MarkerData marker while nothing is selected, since null equals null.
        if ((selectedMarker?.marker?.unwrap() as? MarkerData)?.id == (marker.unwrap() as? MarkerData)?.id) {
            return
        }
        removeMarkerOverlay()
        // The overlay is shown only after the camera animation ends, and only if the fragment's
        // view still exists.
        mapView.animateCameraAbove(map, marker.position) {
            if (view != null && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                showMarkerOverlay(marker)
            }
        }
    }

    // Compares coordinates rounded to five decimal places
    private fun areCoordinatesEqual(first: LatLng, second: LatLng): Boolean {
        val firstLat = coordinateFormat.format(first.latitude)
        val secondLat = coordinateFormat.format(second.latitude)

        // Longitudes are formatted only when the latitudes match; for example, 55.755831 and
        // 55.755829 both give "55.75583" and count as equal.
        return if (firstLat == secondLat) {
            val firstLng = coordinateFormat.format(first.longitude)
            val secondLng = coordinateFormat.format(second.longitude)

            firstLng == secondLng
        } else {
            false
        }
    }

    companion object {
        private const val STATE_GOOGLE_MAP_FOR_FULLSCREEN = "state_google_map_for_fullscreen"
        private const val STATE_CAMERA_FOR_FULLSCREEN = "state_camera_for_fullscreen"

        /**
         * Distinct codes let the shared dialog callbacks tell the rationale dialog from the
         * settings dialog.
         */
        private const val LOCATION_PERMISSION_CODE = 10000
        private const val APP_SETTINGS_CODE = 10001
        private const val LOCATION_RATIONALE_CODE = 10002

        /**
         * Lets callers outside the class use the private five-decimal comparison through a
         * fragment instance.
         */
        fun areCoordinatesEqual(fragment: FullScreenMapFragment, first: LatLng, second: LatLng): Boolean =
            fragment.areCoordinatesEqual(first, second)
    }

}
