/*
 * Moves a map camera to a given area after stretching that area downward on screen. It projects
 * both corners to pixels, pushes the southwest corner down and projects the corners back. It then
 * applies the result as a bounds update on the same map.
 */
package unnamed;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import timber.log.Timber;

/**
 * Задание на перемещение камеры
 */
public final class CameraBoundsTask implements Runnable {

    public final GoogleMap map;
    public final LatLngBounds bounds;
    /**
     * Only sizes the downward shift of the southern edge; it is not the padding handed to the
     * camera update.
     */
    public final int padding;
    /**
     * Despite its name, this value is passed to CameraUpdateFactory.newLatLngBounds as the pixel
     * padding around the bounds.
     */
    public final int zoom;

    public CameraBoundsTask(GoogleMap map, LatLngBounds bounds, int padding, int zoom) {
        this.map = map;
        this.bounds = bounds;
        this.padding = padding;
        this.zoom = zoom;
    }

    @Override
    public final void run() {

        GoogleMap googleMap = map;
        LatLngBounds latLngBounds = bounds;
        int zoom = this.zoom;

        // The projection reflects the current camera, so the shift is measured in pixels at the
        // present view, and the same projection converts the points back.
        Projection projection = googleMap.getProjection();
        Point pointNortheast = projection.toScreenLocation(latLngBounds.northeast);
        Point pointSouthwest = projection.toScreenLocation(latLngBounds.southwest);
        // Опускаем юго-западную точку на 1.2 отступа
        double deltaY = padding * 1.2;
        // Screen y grows downward, so adding moves the corner south; e.g. padding 50 gives deltaY
        // 60.0 and a 60 px shift, while padding 7 gives 8.4, truncated to 8.
        pointSouthwest.y += (int) deltaY;
        LatLng newNortheast = projection.fromScreenLocation(pointNortheast);
        LatLng newSouthwest = projection.fromScreenLocation(pointSouthwest);
        // The northeast corner only round-trips through the projection, so in effect only the
        // southern edge moves.
        final LatLngBounds newLatLngBounds = new LatLngBounds(newSouthwest, newNortheast);
        // Any exception in this block, including the maps library's RuntimeRemoteException, is only
        // logged and never leaves run().
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(newLatLngBounds, zoom);
            googleMap.moveCamera(cameraUpdate);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
