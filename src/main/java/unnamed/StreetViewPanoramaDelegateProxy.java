/*
 * Remote proxy that wraps a binder under the Google Maps Street View panorama delegate descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class StreetViewPanoramaDelegateProxy extends RemoteServiceProxy implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
