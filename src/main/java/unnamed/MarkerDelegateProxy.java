/*
 * Acts as the client-side proxy for a remote marker delegate reached through an IBinder, tagged
 * with the interface descriptor given to the superclass. Every remote method follows one pattern:
 * obtain a request parcel, write any argument, transact it under a fixed numeric code, then, for
 * calls with results, read the reply and recycle that reply parcel. Calls with no result go
 * through transactVoid and read nothing back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy extends RemoteStubBase implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel parcel = transactForReply(obtainRequestParcel(), 4);
        // The position is read before the reply is recycled, since a parcel must not be read after
        // recycling.
        LatLng latLng = (LatLng) ParcelHelper.read(parcel, LatLng.CREATOR);
        parcel.recycle();
        return latLng;
    }

    @Override
    public final void remove() throws RemoteException {
        transactVoid(obtainRequestParcel(), 1);
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate other) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.write(obtainRequestParcel, other);
        Parcel transactForReply = transactForReply(obtainRequestParcel, 16);
        // The reply carries the result as an int, so 1 yields true and 0 yields false.
        boolean readBoolean = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final int getHashCodeRemote() throws RemoteException {
        Parcel transactForReply = transactForReply(obtainRequestParcel(), 17);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, latLng);
        transactVoid(obtainRequestParcel, 3);
    }

    @Override
    public final void setTag(ObjectWrapper tag) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.write(obtainRequestParcel, tag);
        transactVoid(obtainRequestParcel, 18);
    }

    @Override
    public final void setClickListener(IObjectWrapper listener) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.write(obtainRequestParcel, listener);
        transactVoid(obtainRequestParcel, 29);
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException {
        Parcel transactForReply = transactForReply(obtainRequestParcel(), 30);
        // The reply holds a strong binder, which ObjectWrapper.Stub.asInterface turns back into an
        // ObjectWrapper.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }
}
