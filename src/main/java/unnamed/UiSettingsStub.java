/*
 * A Binder client proxy for the Maps UI settings delegate. Each method fills a request parcel with
 * a single boolean argument, written as false, and passes it to transactVoid with a fixed
 * transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsStub extends RemoteServiceProxy implements UiSettingsDelegate {
    public UiSettingsStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void clearSettings() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        int initMarker = TransactionCodes.initMarker;
        // boolean argument, written as false
        obtainRequestParcel.writeInt(0);
        // Code 2 selects the remote method, so the parcel layout must match what that method
        // reads.
        transactVoid(obtainRequestParcel, 2);
    }

    @Override
    public final void updateSettings() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        int initMarker = TransactionCodes.initMarker;
        // boolean argument, written as false
        obtainRequestParcel.writeInt(0);
        // This uses the same one-int layout as clearSettings, but code 18 targets a different
        // remote method.
        transactVoid(obtainRequestParcel, 18);
    }
}
