/*
 * Receives one Bundle over Binder: transaction code 1 reads a Bundle from the incoming parcel,
 * requires that nothing is left unread, hands the Bundle to the subclass and writes an empty
 * success reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub
extends RemoteStubBase
implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Any other code returns false, so the base class treats that transaction as unhandled.
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        ParcelHelper.checkNoDataAvail(data);
        ((BlockingBundleResult)this).setBundle(bundle);
        reply.writeNoException();
        return true;
    }
}
