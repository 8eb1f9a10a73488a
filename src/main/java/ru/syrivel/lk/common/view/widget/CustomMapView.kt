package ru.syrivel.lk.common.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import ru.avapeter.selfservice.R
import unnamed.BitmapDescriptorFactoryWrapper
import unnamed.BitmapDescriptorWrapper
import unnamed.CameraBoundsTask
import unnamed.CameraMoveResult
import unnamed.CameraUpdateFactoryWrapper
import unnamed.CameraUpdateWrapper
import unnamed.CancelableCallbackAdapter
import unnamed.GoogleMapWrapper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.MapView
import unnamed.MarkerWrapper
import unnamed.ObjectWrapper
import com.google.android.gms.common.internal.Preconditions
import unnamed.ResultSupplier
import unnamed.UiSettingsDelegate
import unnamed.UiSettingsWrapper
import unnamed.ViewUtils2.getDrawable

class CustomMapView: MapView {

    @JvmField
    @DrawableRes
    val defaultMarkerIcon = R.drawable.ic_map_marker_default
    @JvmField
    @DrawableRes
    val selectedMarkerIcon = R.drawable.ic_map_marker_selected

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    /**
     * Forces map type 1 and turns off the zoom controls and the map toolbar. Each RemoteException
     * is rethrown unchecked as RuntimeRemoteException, as everywhere in this class.
     */
    fun setMapStyle(map: GoogleMapWrapper) {
        val delegate = map.delegate
        try {
            delegate.setMapType(1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // The UI settings wrapper is created once and cached on the map, so the second lookup
        // below reuses the same instance.
        val zoomSettings = try {
            if (map.cachedUiSettings == null) {
                map.cachedUiSettings = UiSettingsWrapper(delegate.getUiSettings())
            }
            map.cachedUiSettings
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (zoomSettings.delegate as UiSettingsDelegate).disableZoomControls()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val toolbarSettings = try {
            if (map.cachedUiSettings == null) {
                map.cachedUiSettings = UiSettingsWrapper(delegate.getUiSettings())
            }
            map.cachedUiSettings
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (toolbarSettings.delegate as UiSettingsDelegate).disableMapToolbar()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Moves to the point at the current zoom so that it sits above the view centre.
     * doOnMoveFinished runs only when the animation finishes, not when it is cancelled.
     */
    fun animateCameraAbove(
        map: GoogleMapWrapper,
        coordinates: LatLng,
        doOnMoveFinished: ResultSupplier<CameraMoveResult>
    ) {
        val start = map.cameraPosition.zoom
        val projection = map.projection
        val screenLocation = projection.toScreenLocation(coordinates)
        // Centre the camera below the point so that the point ends up in the upper part of the map
        val offset = 0.2 * height.toDouble()
        // For example, on an 800 px tall view the projected point moves down 160 px, so the new
        // centre lies 160 px below the target.
        screenLocation.offset(0, offset.toInt())
        val projectToLatLng = projection.fromScreenLocation(screenLocation)
        val cameraUpdate = try {
            val factory = CameraUpdateFactoryWrapper.delegate
            // The factory is a static delegate and is null until the maps library has been
            // initialised.
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
            CameraUpdateWrapper(factory.newLatLngZoom(start, projectToLatLng))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val callback = CameraFinishCallback(doOnMoveFinished)
        try {
            map.delegate.animateCamera(
                cameraUpdate.delegate as IObjectWrapper, CancelableCallbackAdapter(
                    callback
                )
            )
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Returns null when the map gives back no marker delegate. In that case the tag is never set.
     */
    fun addMarker(
        map: GoogleMapWrapper,
        coordinates: LatLng,
        label: String,
        tag: Any?
    ): MarkerWrapper? {
        val options = MarkerOptions().apply {
            aum4cuEdsXhUXrukbQHtp3 = label
            S8XFiHFE1Or1VbnW8l33sE6MOIX8 = coordinates
            YGrmlw8EP2RkMqduGsSae = drawableToBitmapDescriptor(defaultMarkerIcon)
        }
        val marker = try {
            val markerDelegate = map.delegate.addMarker(options)
            if (markerDelegate != null) MarkerWrapper(markerDelegate) else null
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        if (marker != null) {
            try {
                marker.delegate.setTag(ObjectWrapper(tag))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        return marker
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap. Returns null when
     * getDrawable yields null. The intrinsic width and height must be positive, otherwise
     * createBitmap throws.
     */
    fun drawableToBitmapDescriptor(@DrawableRes icon: Int): BitmapDescriptorWrapper? {
        var bitmapDescriptorWrapper: BitmapDescriptorWrapper? = null
        val vectorDrawable = getDrawable(icon)
        vectorDrawable?.let {
            // Bounds must be set before draw, because a drawable with empty bounds draws nothing.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            Preconditions.checkNotNull(bitmap, "image must not be null")
            bitmapDescriptorWrapper = try {
                val factory = BitmapDescriptorFactoryWrapper.delegate
                Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized")
                BitmapDescriptorWrapper(factory.fromBitmap(bitmap))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        return bitmapDescriptorWrapper
    }

    /**
     * Same flow as addMarker, but with the location icon and no label or tag.
     */
    fun addMyLocationMarker(map: GoogleMapWrapper, point: LatLng): MarkerWrapper? {
        val options = MarkerOptions().apply {
            YGrmlw8EP2RkMqduGsSae = drawableToBitmapDescriptor(R.drawable.ic_map_my_location)
            S8XFiHFE1Or1VbnW8l33sE6MOIX8 = point
        }
        try {
            val markerDelegate = map.delegate.addMarker(options)
            return if (markerDelegate != null) MarkerWrapper(markerDelegate) else null
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun moveCameraToLatLngs(
        map: GoogleMapWrapper,
        points: List<LatLng>,
        zoom: Float = 12f,
        instant: Boolean = false,
        fitWithTimeout: Boolean = false
    ) {
        // An empty list leaves the camera untouched.
        if (points.isEmpty())
            return

        // Duplicates are removed, so several copies of one point take the single-point path with a
        // fixed zoom.
        val distinctPoints = points.distinct()
        // Before layout, width and height are 0, so the display size is used instead. Padding is
        // 10% of the height, e.g. 1920 px gives 192 px.
        val screenWidth =
            if (width == 0) resources.displayMetrics.widthPixels else width
        val screenHeight =
            if (height == 0) resources.displayMetrics.heightPixels else height
        val padding = 0.1 * screenHeight.toDouble()

        // A single point uses the given zoom (12 by default) instead of bounds, because bounds of
        // one point have no extent.
        val cameraUpdate = if (distinctPoints.size == 1) {
            val latLng = distinctPoints.first()
            val bounds = LatLngBounds.Builder().include(latLng).build()
            // With fitWithTimeout, CameraBoundsTask is posted to run 250 ms later, in addition to
            // the immediate move below.
            if (fitWithTimeout) {
                postDelayed(CameraBoundsTask(map, bounds, screenHeight, padding.toInt()), 250)
            }
            if (latLng == null) {
                throw NullPointerException("latLng must not be null")
            }
            try {
                val factory = CameraUpdateFactoryWrapper.delegate
                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                CameraUpdateWrapper(factory.newLatLngZoom(zoom, latLng))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            val boundsBuilder = LatLngBounds.Builder()
            for (point in distinctPoints) {
                boundsBuilder.include(point)
            }
            val bounds = boundsBuilder.build()
            if (fitWithTimeout) {
                postDelayed(CameraBoundsTask(map, bounds, screenHeight, padding.toInt()), 250)
            }
            // The view's own size is used only once it has been laid out. Otherwise the variant
            // with an explicit size gets the display dimensions.
            if (width != 0 && height != 0) {
                try {
                    val factory = CameraUpdateFactoryWrapper.delegate
                    Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                    CameraUpdateWrapper(factory.newLatLngBounds(bounds, padding.toInt()))
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            } else {
                try {
                    val factory = CameraUpdateFactoryWrapper.delegate
                    Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                    CameraUpdateWrapper(
                        factory.newLatLngBoundsWithSize(bounds, screenWidth, screenHeight, padding.toInt())
                    )
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }

        val delegate = map.delegate
        val update = cameraUpdate.delegate
        // instant selects setCamera, otherwise moveCamera. Neither path goes through
        // animateCamera.
        if (instant) {
            try {
                delegate.setCamera(update as IObjectWrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            try {
                delegate.moveCamera(update as IObjectWrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * Only completion reaches the supplier. Cancellation is ignored, so an interrupted animation
     * triggers nothing.
     */
    class CameraFinishCallback(private val cancellable: ResultSupplier<CameraMoveResult>) :
        GoogleMapWrapper.CancelableCallback {
        override fun onFinished() {
            cancellable.currentValue()
        }

        override fun onCancel() {}
    }
}
