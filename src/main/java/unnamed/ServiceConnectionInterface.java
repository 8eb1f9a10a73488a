/*
 * Binder interface with one call that passes GMS callbacks and a service request; it may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public interface ServiceConnectionInterface extends IInterface {
    void getService(IGmsCallbacks callbacks, GetServiceRequest getServiceRequest) throws RemoteException;
}
