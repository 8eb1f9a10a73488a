/*
 * Stores the given camera-finish callback as a GoogleMapWrapper.MapCallback in a final field; no
 * other behaviour is defined here.
 */
package unnamed;

import ru.syrivel.lk.common.view.widget.CustomMapView.CameraFinishCallback;

public final class MapViewHandler
extends MapViewHandlerBase {
    public final GoogleMapWrapper.MapCallback mapViewRef;

    public MapViewHandler(CameraFinishCallback cameraFinishCallback) {
        this.mapViewRef = cameraFinishCallback;
    }
}
