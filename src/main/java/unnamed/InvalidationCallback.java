/*
 * Defines a Binder interface that receives arrays of table names and a proxy that sends them to a
 * remote process. The proxy writes the Room multi-instance invalidation interface token and then
 * the string array into a pooled Parcel, and sends it as transaction 1. It passes no reply parcel
 * and flag 1, so the call returns without waiting for the remote side.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {

    public abstract class InvalidationStub extends Binder implements InvalidationCallback {
        public static final int transactionCode;

        static {
            transactionCode = 0;
        }

        public static final class InvalidationProxy implements InvalidationCallback {
            /**
             * Binder of the remote process; every call from this proxy goes through it.
             */
            public final IBinder remote;

            public InvalidationProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.InvalidationCallback
            public final void onInvalidated(String[] strArr) throws RemoteException {
                // Parcels come from a shared pool, so the finally block must recycle this one even
                // when transact throws RemoteException.
                Parcel obtain = Parcel.obtain();
                try {
                    // The receiving stub checks this token before it reads the array, so the order
                    // of these two writes must match what it expects.
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // One-way call; a failed transaction is ignored.
                    if (!this.remote.transact(1, obtain, null, 1)) {
                        int code = InvalidationStub.transactionCode;
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    void onInvalidated(String[] strArr) throws RemoteException;
}
