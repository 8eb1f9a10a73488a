package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Binder interface, where a failed remote call surfaces as RemoteException.
 */
public interface ServiceConnectionInterface extends IInterface {
    void getService(ServiceCallbacks callbacks, GetServiceRequest getServiceRequest) throws RemoteException;
}
