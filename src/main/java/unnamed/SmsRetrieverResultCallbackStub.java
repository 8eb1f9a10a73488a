/*
 * Receives SMS retriever results over Binder. onTransact verifies the interface token, decodes a
 * Status for transaction 1 and passes it, along with the TaskSmsResultCallback's result, to
 * A4nX1bliVOu5tt3JaUwef6k. At runtime the object must also be a TaskSmsResultCallback, because
 * onTransact casts itself to that type.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class SmsRetrieverResultCallbackStub
extends Binder
implements IInterface {
    public SmsRetrieverResultCallbackStub() {
        // Registering this descriptor lets queryLocalInterface return this same object to
        // in-process callers.
        this.attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction are handled by Binder itself.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller wrote a different interface token.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        SmsResultCallback callback = (SmsResultCallback)this;
        if (code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int marker = ParcelHelper.marker;
            // A leading int of 0 means the sender wrote a null Status; any other value is followed
            // by the parcelled Status.
            Status status = data.readInt() == 0 ? null : creator.createFromParcel(data);
            cfR7q0tW6gAOej8a5nEIckV.A4nX1bliVOu5tt3JaUwef6k(status, null, ((TaskSmsResultCallback)callback).result);
            return true;
        }
        // Unknown codes return false, as do system codes that the superclass does not handle.
        return false;
    }
}
