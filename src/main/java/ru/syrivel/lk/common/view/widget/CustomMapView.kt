/*
 * Wraps the Google Maps MapView with helpers that act on a GoogleMap instance supplied by the
 * caller: styling, adding markers with icons drawn from drawables, and moving the camera. Marker
 * icons go through drawableToBitmapDescriptor, which draws a drawable at its intrinsic size;
 * addMarker uses defaultMarkerIcon, and addMyLocationMarker uses its own drawable. The camera
 * helpers read the view's own width and height to work out offsets and padding, so their results
 * depend on whether the view has been laid out yet. Most map calls rethrow a RemoteException as
 * RuntimeRemoteException.
 */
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptor as BitmapDescriptorWrapper
import unnamed.CameraBoundsTask
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker as MarkerWrapper
import com.google.android.gms.common.internal.Preconditions
import unnamed.ResultSupplier
import unnamed.ViewUtils2.getDrawable

class CustomMapView: MapView {

    /**
     * Icon applied to every marker created by addMarker.
     */
    @JvmField
    @DrawableRes
    val defaultMarkerIcon = R.drawable.ic_map_marker_default
    @JvmField
    @DrawableRes
    val selectedMarkerIcon = R.drawable.ic_map_marker_selected

    /**
     * Only the XML inflation constructor is provided, and it passes 0 as the default style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    /**
     * Forces map type 1 and turns off the compass and the map toolbar. Each RemoteException
     * is rethrown unchecked as RuntimeRemoteException, as everywhere in this class.
     */
    fun setMapStyle(map: GoogleMapWrapper) {
        val delegate = map
        try {
            delegate.setMapType(1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // uiSettings is read again before each setting is changed; both reads come from the same
        // map.
        val zoomSettings = try {
            map.uiSettings
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            zoomSettings.isCompassEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val toolbarSettings = try {
            map.uiSettings
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            toolbarSettings.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Moves the camera so the given point sits above the view's centre, keeping the current zoom.
     * doOnMoveFinished runs only when the animation finishes, never when it is cancelled.
     */
    fun animateCameraAbove(
        map: GoogleMapWrapper,
        coordinates: LatLng,
        doOnMoveFinished: ResultSupplier<Unit>
    ) {
        // Reusing the current zoom means only the position changes, so a pixel offset measured now
        // still holds after the move.
        val start = map.cameraPosition.zoom
        val projection = map.projection
        val screenLocation = projection.toScreenLocation(coordinates)
        // Centre the camera below the point so that the point ends up in the upper part of the map
        val offset = 0.2 * height.toDouble()
        // For a 1000 px tall view the offset is 200 px, so the new centre lies 200 px below the
        // target and the target ends up 200 px above the centre. If the height is 0, the camera
        // centres exactly on the point.
        screenLocation.offset(0, offset.toInt())
        // The projection was taken before the move, so the shifted pixel is converted using the
        // current camera.
        val projectToLatLng = projection.fromScreenLocation(screenLocation)
        val cameraUpdate = try {
            CameraUpdateFactory.newLatLngZoom(projectToLatLng, start)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val callback = CameraFinishCallback(doOnMoveFinished)
        try {
            map.animateCamera(
                cameraUpdate,
                    callback
            )
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Adds a titled marker with the default icon and stores tag on it. If the map returns no
     * marker, no tag is set and null is returned.
     */
    fun addMarker(
        map: GoogleMapWrapper,
        coordinates: LatLng,
        label: String,
        tag: Any?
    ): MarkerWrapper? {
        val options = MarkerOptions().apply {
            title(label)
            position(coordinates)
            // If the drawable cannot be loaded, a null descriptor is passed through as is.
            icon(drawableToBitmapDescriptor(defaultMarkerIcon))
        }
        val marker = try {
            val markerDelegate = map.addMarker(options)
            markerDelegate
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        if (marker != null) {
            try {
                marker.tag = tag
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        return marker
    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap of its intrinsic size and wraps that bitmap as a
     * marker icon. It returns null when getDrawable gives no drawable. The drawable must report a
     * positive intrinsic width and height, because createBitmap throws IllegalArgumentException
     * otherwise.
     */
    fun drawableToBitmapDescriptor(@DrawableRes icon: Int): BitmapDescriptorWrapper? {
        var bitmapDescriptorWrapper: BitmapDescriptorWrapper? = null
        val vectorDrawable = getDrawable(icon)
        vectorDrawable?.let {
            // Bounds must be set before draw; otherwise the drawable paints into its default empty
            // bounds and the bitmap stays blank.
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
                BitmapDescriptorFactory.fromBitmap(bitmap)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        return bitmapDescriptorWrapper
    }

    /**
     * Adds an untitled marker with the my-location icon at point. No tag is set, and the marker
     * the map returns, possibly null, is passed back.
     */
    fun addMyLocationMarker(map: GoogleMapWrapper, point: LatLng): MarkerWrapper? {
        val options = MarkerOptions().apply {
            icon(drawableToBitmapDescriptor(R.drawable.ic_map_my_location))
            position(point)
        }
        try {
            return map.addMarker(options)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Builds one camera update for the points and applies it. A single distinct point is centred
     * at zoom, while several points are fitted into their bounds with padding, and zoom is then
     * ignored. Empty input does nothing, and duplicates are removed first, so repeated coordinates
     * count as one point.
     */
    fun moveCameraToLatLngs(
        map: GoogleMapWrapper,
        points: List<LatLng>,
        zoom: Float = 12f,
        instant: Boolean = false,
        fitWithTimeout: Boolean = false
    ) {
        if (points.isEmpty())
            return

        val distinctPoints = points.distinct()
        // Before layout, width and height are 0, so the display size is used instead.
        val screenWidth =
            if (width == 0) resources.displayMetrics.widthPixels else width
        val screenHeight =
            if (height == 0) resources.displayMetrics.heightPixels else height
        // Padding is 10% of the height and applies to every side: on a 2000 px tall screen it is
        // 200 px.
        val padding = 0.1 * screenHeight.toDouble()

        val cameraUpdate = if (distinctPoints.size == 1) {
            val latLng = distinctPoints.first()
            val bounds = LatLngBounds.Builder().include(latLng).build()
            // With fitWithTimeout, a CameraBoundsTask built from the same bounds, height and
            // padding is posted to run 250 ms later, in addition to the update applied below.
            if (fitWithTimeout) {
                postDelayed(CameraBoundsTask(map, bounds, screenHeight, padding.toInt()), 250)
            }
            if (latLng == null) {
                throw NullPointerException("latLng must not be null")
            }
            try {
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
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
            // The newLatLngBounds variant without dimensions needs the map to be laid out already.
            // Before layout, the variant that takes an explicit width and height is used with the
            // display size.
            if (width != 0 && height != 0) {
                try {
                    CameraUpdateFactory.newLatLngBounds(bounds, padding.toInt())
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            } else {
                try {
                    CameraUpdateFactory.newLatLngBounds(
                        bounds, screenWidth, screenHeight, padding.toInt()
                    )
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }

        val delegate = map
        val update = cameraUpdate
        // instant selects animateCamera, otherwise moveCamera.
        if (instant) {
            try {
                delegate.animateCamera(update)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            try {
                delegate.moveCamera(update)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * Adapts ResultSupplier to the map's CancelableCallback. onFinish calls currentValue on it and
     * discards the result, while onCancel does nothing.
     */
    class CameraFinishCallback(private val cancellable: ResultSupplier<Unit>) :
        GoogleMapWrapper.CancelableCallback {
        override fun onFinish() {
            cancellable.currentValue()
        }

        override fun onCancel() {}
    }
}
