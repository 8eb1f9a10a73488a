/*
 * Adapts a map-ready callback: each incoming map delegate is wrapped in a new GoogleMapWrapper
 * before it is passed to the stored listener, so the listener gets the wrapper rather than the raw
 * delegate.
 */
package unnamed;

import android.os.RemoteException;

public final class CallbackWrapper
extends ResultCallbackBase {
    public final ResultListener5 callback;

    public CallbackWrapper(ResultListener5 resultListener5) {
        this.callback = resultListener5;
    }

    @Override
    public final void onMapReady(GoogleMapDelegate googleMapDelegate) throws RemoteException {
        GoogleMapWrapper googleMapWrapper = new GoogleMapWrapper(googleMapDelegate);
        this.callback.onResult(googleMapWrapper);
    }
}
