package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.CustomMapView

class MapViewHolder(
    view: View,
    mapState: Bundle?,
    buildRoutes: ResultSupplier<Unit>?,
    onMapClicked: ResultSupplier<Unit>
) : CellViewHolder(view), ResultListener<GoogleMapWrapper> {

    // Initialized first: the init block below already looks views up through this cache.
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    val context: Context = view.context
    val markers = mutableListOf<MapMarker>()
    val onMapClickListener = onMapClicked
    var googleMap: GoogleMapWrapper? = null
    var pendingMapData: MapPreviewCell? = null

    /**
     * onCreate restores the saved map state before the map is requested asynchronously. onResult
     * is called when it is ready.
     */
    init {
        (findView(R.id.mapView) as CustomMapView).apply {
            onCreate(mapState)
            getMapAsync(this@MapViewHolder)
        }
        // The route button gets a click handler only when buildRoutes is given.
        buildRoutes?.let {
            (findView(R.id.buildRouteButton) as AppCompatButton).setOnClick(it)
        }
    }

    /**
     * Only views that are found are cached, so a missing id is looked up again on every call.
     */
    override fun findView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = containerView?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onResult(googleMap: GoogleMapWrapper) {
        MapsInitializer.initialize(context.applicationContext)
        this.googleMap = googleMap
        (findView(R.id.mapView) as CustomMapView).setMapStyle(googleMap)
        googleMap.setOnMapClickListener { onMapClickListener.get() }
        // Data that arrived before the map was ready is drawn now.
        pendingMapData?.let { drawMapObjects(googleMap, it) }
    }

    /**
     * Markers that could not be added (null) are left out of markers. The camera is fitted to the
     * data marker positions only, not to the user location.
     */
    fun drawMapObjects(googleMap: GoogleMapWrapper, data: MapPreviewCell) {
        data.markers.forEach { markerModal ->
            val marker = (findView(R.id.mapView) as CustomMapView).addMarker(
                googleMap,
                markerModal.position,
                markerModal.title,
                null
            )
            marker?.let(markers::add)
        }
        data.userLocation?.let {
            val marker = (findView(R.id.mapView) as CustomMapView).addMyLocationMarker(
                googleMap,
                it.toLatLng()
            )
            marker?.let(markers::add)
        }
        val currentLatLng = LatLng(data.currentLocation.latitude, data.currentLocation.longitude)
        (findView(R.id.mapView) as CustomMapView).moveCameraToLatLngs(
            googleMap,
            data.markers.map { it.position }
        )
    }

    fun saveMapState(mapState: Bundle) {
        (findView(R.id.mapView) as CustomMapView?)?.onSaveInstanceState(mapState)
    }
}
