/*
 * Client-side Binder proxy that forwards map fragment lifecycle calls to a remote delegate
 * registered under the IMapFragmentDelegate interface name. Each method gets a request parcel from
 * the base class, writes its arguments in a fixed order and sends a transaction whose code selects
 * the remote method. Methods with no result use transactVoid, while onCreateView and
 * onSaveInstanceState use transactForReply, read from the reply parcel and recycle it themselves.
 * The transaction codes and argument order must match the remote side exactly, or the remote side
 * reads the wrong data or runs the wrong method.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends RemoteServiceProxy implements MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final MoTXKHhY8prpWNNA onCreateView(l37aBjLFEI2URZkrUw65i firstWrapper, l37aBjLFEI2URZkrUw65i secondWrapper, Bundle bundle) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeWrapper(request, firstWrapper);
        ParcelHelper.writeWrapper(request, secondWrapper);
        ParcelHelper.writeParcelable(request, bundle);
        // Transaction code 4 returns a reply that carries a strong binder, which is turned back
        // into the view wrapper type before the reply is recycled.
        Parcel reply = transactForReply(request, 4);
        MoTXKHhY8prpWNNA result = MoTXKHhY8prpWNNA.S0pL2XZBZA4.tG729vWdF7pjNCuHR4pFiPAEjy(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(obtainRequestParcel(), 16);
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(obtainRequestParcel(), 15);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeParcelable(request, bundle);
        Parcel reply = transactForReply(request, 10);
        // A nonzero flag means the remote side wrote back saved state, which is read into the
        // caller's bundle in place; a zero leaves the bundle unchanged.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(obtainRequestParcel(), 7);
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(obtainRequestParcel(), 5);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeParcelable(request, bundle);
        transactVoid(request, 3);
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactVoid(obtainRequestParcel(), 8);
    }

    @Override
    public final void onInflate(l37aBjLFEI2URZkrUw65i wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The argument order here (wrapper, options, bundle) must match the order the remote side
        // reads for code 2.
        ParcelHelper.writeWrapper(request, wrapper);
        ParcelHelper.writeParcelable(request, googleMapOptions);
        ParcelHelper.writeParcelable(request, bundle);
        transactVoid(request, 2);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactVoid(obtainRequestParcel(), 9);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactVoid(obtainRequestParcel(), 6);
    }

    @Override
    public final void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeWrapper(request, mapReadyCallback);
        transactVoid(request, 12);
    }
}
