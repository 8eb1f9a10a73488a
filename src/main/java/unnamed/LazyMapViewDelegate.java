/*
 * Defers creation of a remote map view until a ready-callback arrives, then hands that callback a
 * MapDelegate and replays queued map listeners. startDelegate initializes the maps SDK and asks
 * the delegate factory for a remote map view built from the stored context and options. It then
 * forwards every listener in pendingMarkers to that view's getMapAsync and empties the list.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class LazyMapViewDelegate extends BaseFragment2 {

    public final ViewGroup parentView;
    public final Context context;
    public final GoogleMapOptions mapOptions;
    /**
     * Listeners waiting for the map; drained and cleared only after a remote map view exists.
     */
    public final ArrayList<ResultListener5> pendingMarkers = new ArrayList<>();
    public DelegateReadyCallback onMapReadyCallback;

    public LazyMapViewDelegate(final ViewGroup viewGroup, final Context context, final GoogleMapOptions googleMapOptions) {
        this.parentView = viewGroup;
        this.context = context;
        this.mapOptions = googleMapOptions;
    }

    @Override
    public final void startDelegate(final DelegateReadyCallback callback) {
        this.onMapReadyCallback = callback;
        final Context context = this.context;
        // Setup runs only when a non-null callback is given and no delegate is present yet;
        // otherwise only the callback field changes.
        if (callback != null && this.delegate == null) {
            try {
                MapsInitializer.initialize(context);
                final RemoteMapView mapViewDelegate = MapsDelegateFactory.getInstance(context).createMapViewDelegate(new ObjectHolder<Context>(context), this.mapOptions);
                // With no remote view the method returns early, keeping the pending listeners
                // queued.
                if (mapViewDelegate == null) {
                    return;
                }
                this.onMapReadyCallback.onReady(new MapDelegate(this.parentView, mapViewDelegate));
                final ArrayList<ResultListener5> pendingMarkers = this.pendingMarkers;
                final Iterator<ResultListener5> iterator = pendingMarkers.iterator();
                while (iterator.hasNext()) {
                    final ResultListener5 pending = iterator.next();
                    // The cast expects this.delegate to hold a MapDelegate once onReady has
                    // returned.
                    final MapDelegate mapDelegate = (MapDelegate) this.delegate;
                    try {
                        mapDelegate.remoteMapView.getMapAsync(new ResultListenerWrapper(pending));
                    }
                    catch (RemoteException ex) {
                        throw new RuntimeRemoteException(ex);
                    }
                }
                pendingMarkers.clear();
                return;
            }
            catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
            catch (GooglePlayServicesNotAvailableException ex2) {
                return;
            }
        }
    }
}
