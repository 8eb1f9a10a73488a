/*
 * Binds a RecyclerView row that shows a map preview. The map view is created and loaded
 * asynchronously when the holder is built. Once the map is ready, it is styled, wired to the click
 * callback and drawn with any data already held in pendingMapData. Markers added to the map are
 * kept in markers. Views are looked up by id once and then cached. The map state Bundle is passed
 * in on creation and written back by saveMapState.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker as MapMarker
import kotlinx.android.extensions.LayoutContainer
import com.google.android.gms.maps.model.LatLng
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.CustomMapView
import unnamed.CommonHelpers.Companion.toLatLng
import unnamed.ViewUtils2.setOnClick

class MapViewHolder(
    view: View,
    mapState: Bundle?,
    buildRoutes: ResultSupplier<Unit>?,
    onMapClicked: ResultSupplier<Unit>
) : RecyclerView.ViewHolder(view), LayoutContainer, OnMapReadyCallback {
    override val containerView: View = view

    // Initialized first: the init block below already looks views up through this cache.
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    val context: Context = view.context
    val markers = mutableListOf<MapMarker>()
    val onMapClickListener = onMapClicked
    var map: GoogleMapWrapper? = null
    var pendingMapData: MapPreviewCell? = null

    /**
     * onCreate receives the saved state before the async map request is made. The route button is
     * wired only when buildRoutes is non-null.
     */
    init {
        (findView(R.id.mapView) as CustomMapView).apply {
            onCreate(mapState)
            getMapAsync(this@MapViewHolder)
        }
        buildRoutes?.let {
            (findView(R.id.buildRouteButton) as AppCompatButton).setOnClick(it::currentValue)
        }
    }

    fun findView(id: Int): View? {
        var view = viewCache[id]
        // Only lookups that find a view are cached, so a missing id is searched again on each
        // call.
        if (view == null) {
            view = containerView?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onMapReady(googleMap: GoogleMapWrapper) {
        MapsInitializer.initialize(context.applicationContext)
        this.map = googleMap
        (findView(R.id.mapView) as CustomMapView).setMapStyle(googleMap)
        googleMap.setOnMapClickListener { onMapClickListener.currentValue() }
        // Data stored before the map was ready is drawn here, since no map existed to draw it on
        // earlier.
        pendingMapData?.let { drawMapObjects(googleMap, it) }
    }

    fun drawMapObjects(googleMap: GoogleMapWrapper, data: MapPreviewCell) {
        data.markers.forEach { markerModal ->
            val marker = (findView(R.id.mapView) as CustomMapView).addMarker(
                googleMap,
                markerModal.coordinates,
                markerModal.label,
                null
            )
            marker?.let(markers::add)
        }
        // The user location marker is added only when userLocation is non-null. The camera
        // afterwards fits only the data markers' coordinates, not this marker.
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
            data.markers.map { it.coordinates }
        )
    }

    fun saveMapState(mapState: Bundle) {
        (findView(R.id.mapView) as CustomMapView?)?.onSaveInstanceState(mapState)
    }
}
