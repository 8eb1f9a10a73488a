/*
 * A Binder that attaches itself as the local interface for a given descriptor. It routes incoming
 * transaction codes and data parcels to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBinder extends Binder implements IInterface {
    public RemoteStubBinder(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (Binder's LAST_CALL_TRANSACTION) are system codes, offered to the
        // base Binder first; only when it declines do they reach dispatchTransaction.
        if (code > 16777215) {
            boolean result = super.onTransact(code, data, reply, flags);
            if (result) {
                return true;
            }
        } else {
            // Application codes must begin with this binder's interface token; enforceInterface
            // rejects a parcel written for another descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data);
    }
}
