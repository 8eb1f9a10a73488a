/*
 * Client-side Binder proxy for a remote street view panorama fragment delegate. Each lifecycle
 * method gets a request parcel from RemoteServiceProxy, writes its arguments in a fixed order and
 * sends it under its own transaction code. Most calls use transactVoid and expect no result.
 * onCreateView and onSaveInstanceState use transactForReply and read data back from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StreetViewPanoramaFragmentDelegateProxy extends RemoteServiceProxy implements StreetViewPanoramaFragmentDelegate {
    public StreetViewPanoramaFragmentDelegateProxy(IBinder iBinder) {
        // The descriptor string given to the base class identifies the remote interface this
        // binder is expected to implement.
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final ObjectWrapper onCreateView(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeBinder(obtainRequestParcel, iObjectWrapper);
        ParcelUtils.writeBinder(obtainRequestParcel, iObjectWrapper2);
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        // Transaction codes, here 4, must match the remote implementation, and the arguments are
        // read back in the order written: two binders, then the bundle.
        Parcel transactForReply = transactForReply(obtainRequestParcel, 4);
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        // The wrapper is taken from the reply before the parcel is recycled, since a recycled
        // parcel must not be read.
        transactForReply.recycle();
        return objectWrapper;
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(obtainRequestParcel(), 13);
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(obtainRequestParcel(), 14);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        // The reply reuses the request variable. A leading int of zero means the remote sent no
        // bundle; otherwise its contents are read into the caller's bundle.
        obtainRequestParcel = transactForReply(obtainRequestParcel, 10);
        if (obtainRequestParcel.readInt() != 0) {
            bundle.readFromParcel(obtainRequestParcel);
        }
        obtainRequestParcel.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactVoid(obtainRequestParcel(), 8);
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(obtainRequestParcel(), 5);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        transactVoid(obtainRequestParcel, 3);
    }

    @Override
    public final void onInflate(IObjectWrapper iObjectWrapper, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeBinder(obtainRequestParcel, iObjectWrapper);
        // A null parcelable fills the second slot, so the bundle goes in third position after the
        // wrapper.
        ParcelUtils.writeParcelable(obtainRequestParcel, null);
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        transactVoid(obtainRequestParcel, 2);
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactVoid(obtainRequestParcel(), 7);
    }

    @Override
    public final void setPanoramaCallback(StreetViewPanoramaCallback streetViewPanoramaCallback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeBinder(obtainRequestParcel, streetViewPanoramaCallback);
        transactVoid(obtainRequestParcel, 12);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactVoid(obtainRequestParcel(), 9);
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(obtainRequestParcel(), 6);
    }
}
