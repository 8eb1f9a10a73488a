/*
 * Binder-style callback interface delivering a Status for result or failure; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
   void onStatusResult(Status status) throws RemoteException;

   void onStatusFailure(Status status) throws RemoteException;
}
