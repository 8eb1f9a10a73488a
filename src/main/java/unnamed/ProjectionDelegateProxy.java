/*
 * Client-side binder proxy that converts between screen positions and map coordinates by calling a
 * remote projection interface. Each method gets a request parcel from the base class, writes its
 * one argument, runs a numbered transaction, reads the result from the reply and then recycles the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectionDelegateProxy extends RemoteServiceProxy implements ProjectionDelegate {

    public ProjectionDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(final IObjectWrapper point) throws RemoteException {
        final Parcel obtainRequestParcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(obtainRequestParcel, point);
        // Transaction code 1 selects the screen-to-coordinate call on the remote side and must
        // match that side's numbering.
        final Parcel transactForReply = this.transactForReply(obtainRequestParcel, 1);
        final LatLng latLng = (LatLng) ParcelUtils.readParcelable(transactForReply, LatLng.CREATOR);
        // The reply is recycled only after the LatLng has been read from it.
        transactForReply.recycle();
        return latLng;
    }

    @Override
    public final ObjectWrapper toScreenLocation(final LatLng latLng) throws RemoteException {
        final Parcel obtainRequestParcel = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, latLng);
        final Parcel transactForReply = this.transactForReply(obtainRequestParcel, 2);
        // The reply holds a binder, which is wrapped as an object-wrapper interface.
        final ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }
}
