/*
 * Calls the advertising-ID binder service through its parcel protocol. Each method writes the
 * service's interface token, sends the parcel with a fixed transaction code through the inherited
 * transact, reads one value from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteServiceProxy implements IRemoteService {

    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final String getServiceName() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(parcel, 1);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(parcel, 6);
        int marker = ParcelHelper.marker;
        // The service answers with an int, and any nonzero value is read as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = ParcelHelper.marker;
        // Transaction 2 carries one int argument, 1, after the token, while the other two calls
        // send only the token.
        parcel.writeInt(1);
        Parcel reply = transact(parcel, 2);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
