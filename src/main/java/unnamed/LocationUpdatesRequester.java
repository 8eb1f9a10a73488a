/*
 * Remote call that registers a location listener with a location service client and sends the
 * stored location request. On accept, it wraps the task source and a dispatcher built from the
 * stored fields into a callback. It then finds or creates a holder for the listener's key in the
 * client's listener map and sends a zzbh that carries the request, the holder, the callback and a
 * listener tag.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzbh;

public final class LocationUpdatesRequester implements RemoteBiConsumer {
    public final GoogleApiWrapper settings;
    public final ListenerRegistry2 callbacks;
    public final ListenerHolderWrapper listenerHolder;
    public final zzbf locationRequest;

    public LocationUpdatesRequester(GoogleApiWrapper googleApiWrapper, RequestCallbacks requestCallbacks, ListenerHolderWrapper listenerHolderWrapper, zzbf request) {
        this.settings = googleApiWrapper;
        this.callbacks = requestCallbacks;
        this.listenerHolder = listenerHolderWrapper;
        this.locationRequest = request;
    }

    @Override
    public final void accept(Object clientObject, Object taskSourceObject) throws RemoteException {
        GoogleApiWrapper googleApiWrapper = settings;
        ListenerRegistry2 listenerRegistry = callbacks;
        ListenerHolderWrapper listenerHolderWrapper = listenerHolder;
        zzbf request = locationRequest;
        LocationServiceBinder client = (LocationServiceBinder) clientObject;
        ResultCallbackAdapter callback = new ResultCallbackAdapter((TaskSource) taskSourceObject, new LocationDispatcher(googleApiWrapper, listenerRegistry, listenerHolderWrapper));
        client.getClass();
        ListenerHolderWrapper.ListenerKey key = listenerHolderWrapper.key;
        // A null key means the listener has already been released, so the call logs and returns
        // before any holder is made or anything is sent.
        if (key == null) {
            Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
            return;
        }
        // The client lock keeps lookup and send together for one client, and the map lock makes
        // the get-then-put atomic, so repeated requests for the same key reuse one holder.
        synchronized (client) {
            ReleasableHolder releasable;
            synchronized (client.listenerMap) {
                releasable = (ReleasableHolder) client.listenerMap.get(key);
                if (releasable == null) {
                    releasable = new ReleasableHolder(listenerHolderWrapper);
                    client.listenerMap.put(key, releasable);
                }
            }
            ServiceCallStub service = (ServiceCallStub) client.getService();
            int identityHashCode = System.identityHashCode(key.listener);
            String str = key.tag;
            // The last argument is tag@identityHashCode, for example tag "loc" with hash 12345
            // gives "loc@12345", and a null tag gives "null@12345". The extra 12 in the capacity
            // covers the at sign plus up to 11 characters of a negative int.
            service.send(new zzbh(1, request, null, releasable, null, callback, new StringBuilder(String.valueOf(str).length() + 12).append(str).append("@").append(identityHashCode).toString()));
        }
    }
}
