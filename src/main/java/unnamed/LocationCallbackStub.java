/*
 * Binder stub for location callbacks. Its dispatcher recognises only transaction code 1, whose
 * parcel carries a Location.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationCallbackStub extends BaseBinderStub implements LocationListenerBinder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected LocationCallbackStub() {
        super(null);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        // Any other code returns false, which marks the transaction as unhandled.
        if (i != 1) {
            return false;
        }
        Location location = (Location) ParcelUtils.createParcelable(parcel, Location.CREATOR);
        synchronized ((LocationCallbackTransport) this) {
            throw null;
        }
    }
}
